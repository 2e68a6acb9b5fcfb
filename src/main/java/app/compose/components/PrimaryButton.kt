package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily

/** The app's call-to-action button (buttons.PrimaryButton) in the form the check-in sheet calls it. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    fontFamily: FontFamily? = null,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) = buttons.PrimaryButton(modifier = modifier, isLoading = isLoading, text = text, fontFamily = fontFamily, onClick = onClick)
