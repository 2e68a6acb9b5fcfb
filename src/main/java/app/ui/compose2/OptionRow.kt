package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/**
 * A settings row with a switch: the icon [iconRes] (when given), [title] over [descrip], and a
 * switch showing [checked] that calls [onValueChange] when tapped (greyed out unless [enabled]);
 * a divider below when [showDivider].
 */
@Composable
fun SwitchOptionRow(
    title: String,
    descrip: String,
    checked: Boolean,
    enabled: Boolean,
    iconRes: Int?,
    showDivider: Boolean,
    onValueChange: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconRes != null) {
                Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(12.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = MaterialTheme.typography.bodyLarge)
                if (descrip.isNotEmpty()) {
                    Text(text = descrip, style = MaterialTheme.typography.bodySmall)
                }
            }
            Switch(checked = checked, onCheckedChange = { onValueChange() }, enabled = enabled)
        }
        if (showDivider) {
            HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp))
        }
    }
}

/**
 * [SwitchOptionRow] in the compiled form the decompiled restart lambda (TitledSwitchContent)
 * calls it in: the composer and its $changed and $default flags come last; the row is composed
 * into [composer] as a composable lambda.
 */
@Suppress("UNUSED_PARAMETER")
fun OptionRow(
    title: String,
    descrip: String,
    checked: Boolean,
    enabled: Boolean,
    iconRes: Int?,
    showDivider: Boolean,
    onValueChange: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val content: @Composable () -> Unit = {
        SwitchOptionRow(title, descrip, checked, enabled, iconRes, showDivider, onValueChange)
    }
    runComposable(composer, changed and 1, content)
}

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
