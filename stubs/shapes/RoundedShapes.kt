// Compose foundation's RoundedCornerShape under the readable name the decompiled paywall screen
// (app/paywall/PaywallScreenKt.kt) calls it by, with the corner radius in dp as a plain float.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedShapes {
    /** RoundedCornerShape(radius.dp) */
    @JvmStatic
    fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
