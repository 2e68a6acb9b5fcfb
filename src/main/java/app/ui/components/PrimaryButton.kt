package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp

/**
 * The app's call-to-action button (buttons.PrimaryButton) in the form the import screens call it:
 * greyed out and not tappable unless [enabled], [height] high.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    fontFamily: FontFamily? = null,
    height: Dp,
    onClick: () -> Unit,
) = buttons.PrimaryButton(
    modifier = modifier.height(height),
    text = text,
    fontFamily = fontFamily,
    isDisabled = !enabled,
    onClick = onClick,
)
