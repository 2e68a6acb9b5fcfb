package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/**
 * A reminder setting's row in the compiled form the water reminder's switch row (ToggleRowLambda) calls it
 * by: [title] (in [fontFamily], [textColor] packed), [subtitle] under it, an icon [iconRes] before it and,
 * with [showSwitch], a switch showing [checked]; [heightDp] high, a tap runs [onClick]. A bit of
 * [defaults] set (numbered as the parameters: checked 1, textColor 4, subtitle 5, showSwitch 6, iconRes 7)
 * keeps that parameter's default (off, the theme's colour, none, no switch, no icon).
 */
fun IntervalReminderRow(
    modifier: Modifier, checked: Boolean, title: String, fontFamily: FontFamily, textColor: Long, subtitle: String?,
    showSwitch: Boolean, iconRes: Int, heightDp: Float, onClick: Function0<*>, composer: Composer, changed: Int,
    defaults: Int,
) = runComposable(composer, changed and 1) {
    fun default(bit: Int) = defaults and (1 shl bit) != 0
    val color = if (default(4)) Color.Unspecified else Color(textColor.toULong())
    Row(
        modifier.fillMaxWidth().height(heightDp.dp).clickable { onClick.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!default(7) && iconRes != 0) Icon(painterResource(iconRes), null)
        Column(Modifier.weight(1f)) {
            Text(title, color = color, fontFamily = fontFamily)
            if (!default(5) && subtitle != null) Text(subtitle, color = color, fontFamily = fontFamily)
        }
        if (!default(6) && showSwitch) Switch(!default(1) && checked, { onClick.invoke() })
    }
}
