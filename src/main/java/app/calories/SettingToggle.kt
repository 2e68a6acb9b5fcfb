package app.calories

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The exercise settings' choice mark (SettingRow, through com.bumptech.glide.c_2.a): a radio button,
 * [selected] while its level is the chosen one; a tap runs [onClick].
 */
@Composable
fun SettingToggle(selected: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    RadioButton(selected = selected, onClick = onClick, modifier = modifier ?: Modifier)
}
