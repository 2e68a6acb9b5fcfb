package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A tappable row: the drawable [iconRes] in its own colours with [text] beside it; a tap runs
 * [onClick]. This is the compiled form the account screens call (ConfirmIdentityComposable): the
 * modifier may be null, bit 4 of [defaults] marks it as left at its default (Modifier), and the
 * composer and changed flags come last. The row is recomposed in full each time (no skipping).
 */
fun IconTextRow(
    text: String,
    iconRes: Int,
    modifier: Modifier?,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val rowModifier = if ((defaults and 4) != 0 || modifier == null) Modifier else modifier
    // A composable lambda is a Function6 at run time: its four values, then composer and changed.
    @Suppress("UNCHECKED_CAST")
    val content = iconTextRowContent as Function6<String, Int, Modifier, Function0<*>, Composer, Int, Unit>
    content.invoke(text, iconRes, rowModifier, onClick, composer, 0)
}

private val iconTextRowContent: @Composable (String, Int, Modifier, Function0<*>) -> Unit =
    { text, iconRes, modifier, onClick ->
        Row(
            modifier = modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            Text(text = text)
        }
    }
