// Stand-in for androidx.activity.SystemBarStyle under the readable name some screens give the
// minified e.C_2: built as its private constructor is (light scrim, dark scrim, night mode, the
// dark-mode test on the resources), and handed on to the real style through e.C_2.
package e

import android.content.res.Resources
import androidx.activity.SystemBarStyle

class StatusBarStyle(
    val lightScrim: Int,
    val darkScrim: Int,
    val nightMode: Int,
    val detectDarkMode: (Resources) -> Any?
) {
    /** The same style as e.C_2 builds it. */
    fun toMinified(): C_2 = C_2(lightScrim, darkScrim, nightMode) { resources -> detectDarkMode(resources) as Boolean }

    /** The real SystemBarStyle: dark(scrim) for night mode 2, light(scrim, darkScrim) for 1, else auto. */
    fun toSystemBarStyle(): SystemBarStyle = toMinified().toSystemBarStyle()
}
