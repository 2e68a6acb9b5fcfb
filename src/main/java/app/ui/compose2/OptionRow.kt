package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/**
 * An option of a settings list as DialogComponentEntry (case 0) draws it through y1.c_2.r: [iconRes]
 * (when given), [name], a radio mark set when [selected]; a tap, while [enabled], hands [name] to [onSelect].
 */
@Composable
fun OptionRow(name: String, selected: Boolean, enabled: Boolean, iconRes: Int?, onSelect: (String) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(enabled = enabled) { onSelect(name) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            Image(painterResource(iconRes), null, Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
        }
        Text(name, Modifier.weight(1f))
        RadioButton(selected = selected, onClick = { onSelect(name) }, enabled = enabled)
    }
}

/** OptionRow in the compiled form y1.c_2.r takes it. */
@Suppress("UNCHECKED_CAST")
fun optionRow(name: String, selected: Boolean, enabled: Boolean, iconRes: Int?, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
    runComposable(composer, changed) { OptionRow(name, selected, enabled, iconRes) { (onSelect as Function1<String, Any?>)(it) } }
