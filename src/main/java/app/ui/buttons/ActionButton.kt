package app.ui.buttons

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import app.text.FontSizeRange
import presentation.ButtonContent

/**
 * A filled button whose label (presentation.ButtonContent) auto-sizes within [textSizes] while
 * [enabled] and keeps the largest size while disabled; a disabled button ignores taps.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    fontFamily: FontFamily,
    textSizes: FontSizeRange,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        ButtonContent(enabled, text, false, 0, fontFamily, textSizes)(this)
    }
}
