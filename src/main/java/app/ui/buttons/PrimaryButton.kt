package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import autofit.FontSizeRange

/**
 * The app's call-to-action button (buttons.PrimaryButton) in the form the family paywall calls it;
 * [onClick] may give a result (the paywall's merged callbacks do), which is dropped.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    textSize: FontSizeRange? = null,
    onClick: () -> Any?,
) = buttons.PrimaryButton(modifier = modifier, text = text, fontSizes = textSize, onClick = { onClick() })
