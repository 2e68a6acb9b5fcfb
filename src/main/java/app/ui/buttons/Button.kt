package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's rounded call-to-action button (buttons.AppButton) in the form the cancellation flow
 * calls it: [backgroundColor] fills it and the color resource [contentColor] colors the label
 * (unspecified and 0 keep the theme's).
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Int = 0,
    onClick: () -> Unit,
) = buttons.AppButton(modifier, text, backgroundColor, contentColor, onClick)
