package app.util4

import android.app.Activity
import android.content.res.Configuration
import androidx.core.view.WindowCompat

/** Status and navigation bar look of the edge-to-edge screens. */
object SystemBarHelper {

    /**
     * Makes the bar icons dark on a light theme and light on a dark one, so they stay readable over
     * the screen's own background drawn behind the bars.
     */
    @JvmStatic
    fun configure(activity: Activity) {
        val isDarkMode = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.isAppearanceLightStatusBars = !isDarkMode
        controller.isAppearanceLightNavigationBars = !isDarkMode
    }
}
