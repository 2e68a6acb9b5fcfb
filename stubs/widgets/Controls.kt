// Readable names the decompiled meal suggestion cards (com.bumptech.glide.d_2) give to foundation's
// border modifier (package widgets), with the width in dp and the colour packed, and to Material 3's
// Switch in compiled form (switchToggle: modifier, checked, onCheckedChange, checked track colour,
// composer, $changed, $default; bit 0 of $default keeps the default modifier).
package widgets

import androidx.compose.foundation.border
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Controls {
    /** modifier.border(width.dp, Color(color), shape) */
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Switch(checked, onCheckedChange, modifier, colors = SwitchDefaults.colors(checkedTrackColor = Color(color))) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun switchToggle(modifier: Modifier?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, color: Long,
                     composer: Composer, changed: Int, defaults: Int) {
        val toggle: @Composable () -> Unit = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                colors = SwitchDefaults.colors(checkedTrackColor = Color(color.toULong())),
            )
        }
        (toggle as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
