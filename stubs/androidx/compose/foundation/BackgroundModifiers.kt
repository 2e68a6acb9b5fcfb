// Compose foundation's background modifier under the readable name the decompiled paywall screen
// (app/paywall/PaywallScreenKt.kt) calls it by, with the colour packed (as colorResource gives it).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object BackgroundModifiers {
    /** modifier.background(Color(color), shape) */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
}
