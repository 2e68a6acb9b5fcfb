// Readable name the decompiled Compose code of util/AppUtils.kt gives to foundation's shape factories
// (package shapes): each value is the real shape.
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    /** CircleShape */
    @JvmField val circle: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(radius.dp) */
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** RoundedCornerShape(percent): corners of percent of the shorter side (50 makes a pill). */
    @JvmStatic fun roundedPercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
