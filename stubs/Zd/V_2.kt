// Compose UI's blur modifier under the name the minifier left (Zd.V_2): x(modifier, radius) is
// modifier.blur(radius.dp) with the default edge treatment (BlurredEdgeTreatment.Rectangle), handing on
// to the library.
package Zd

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

object V_2 {
    /** modifier.blur(radius.dp) */
    @JvmStatic
    fun x(modifier: Modifier, radius: Float): Modifier = modifier.blur(radius.dp)
}
