// Material 3's ButtonDefaults as the minifier left it (P0.o_2): a(containerColor, contentColor,
// disabledContainerColor, composer, defaults) is ButtonDefaults.buttonColors(...) in compiled form,
// the colours packed; a colour whose bit (0, 1, 2) of defaults is set keeps buttonColors' default, as
// does the disabled content colour. o_2.a read as a value is ButtonDefaults itself.
package P0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object o_2 {
    /** androidx.compose.material3.ButtonDefaults */
    @JvmField
    val a: ButtonDefaults = ButtonDefaults

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, defaults: Int): ButtonColors {
        val colors: @Composable () -> ButtonColors = {
            val base = ButtonDefaults.buttonColors()
            ButtonDefaults.buttonColors(
                containerColor = if (defaults and 1 != 0) base.containerColor else Color(containerColor.toULong()),
                contentColor = if (defaults and 2 != 0) base.contentColor else Color(contentColor.toULong()),
                disabledContainerColor = if (defaults and 4 != 0) base.disabledContainerColor else Color(disabledContainerColor.toULong()),
            )
        }
        return (colors as (Composer, Int) -> ButtonColors).invoke(composer, 0)
    }
}
