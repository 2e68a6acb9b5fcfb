// Stand-in for androidx.activity's EdgeToEdge.enableEdgeToEdge under the readable name some screens
// give the minified e.p_2 (edge-to-edge drawing with the given system bar style); it hands on to
// e.p_2.a, which calls EdgeToEdge.enable.
package e

import androidx.activity.ComponentActivity

object PayWallLauncher {
    /**
     * Draws [activity] edge to edge: with bit 1 of [mask] the status bar takes its default style
     * and [style] is the navigation bar's, otherwise [style] is the status bar's.
     */
    @JvmStatic
    fun applySystemBarStyle(activity: ComponentActivity, style: StatusBarStyle, mask: Int) {
        p_2.a(activity, style.toMinified(), mask)
    }
}
