package dc

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The component callbacks of TypedWrapper's connectivity-monitor kind: when the app's UI is hidden
 * (TRIM_MEMORY_UI_HIDDEN) the app counts as in the background again, so the next started activity
 * re-checks the network. variant is the number the minifier gave this callback among the classes it
 * merged; 0 is the one the monitor registers.
 */
class d_2(private val inForeground: AtomicBoolean, private val variant: Int) : ComponentCallbacks2 {

    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            inForeground.set(false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}

    override fun toString(): String = "ForegroundTracker(variant=$variant, inForeground=${inForeground.get()})"
}
