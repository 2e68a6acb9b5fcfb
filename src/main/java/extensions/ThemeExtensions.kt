package extensions

import android.content.res.Configuration
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Whether the fragment shows in the dark theme (its configuration's night mode is on). */
fun Fragment.isDarkModeActive(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Draws the system bars over this screen for the user's theme: light icons on the dark theme
 * ([isDarkMode]), dark icons on the light one. A dialog fragment sets its own window's bars,
 * any other fragment its activity's.
 */
fun Fragment.applyThemePreference(isDarkMode: Boolean) {
    val window = (this as? DialogFragment)?.dialog?.window ?: activity?.window ?: return
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = !isDarkMode
    controller.isAppearanceLightNavigationBars = !isDarkMode
}
