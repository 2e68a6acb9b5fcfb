package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's call-to-action button (buttons.PrimaryButton) in the form the meal-suggestion sheet's
 * footer calls it: disabled while [enabled] is false, its label in [fontFamily].
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    fontFamily: FontFamily? = null,
    onClick: () -> Unit,
) = buttons.PrimaryButton(modifier = modifier, text = text, fontFamily = fontFamily, isDisabled = !enabled, onClick = onClick)
