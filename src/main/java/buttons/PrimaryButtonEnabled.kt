package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The call-to-action button in the form the export sheet calls it: greyed out and not tappable
 * unless [enabled].
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
) = PrimaryButton(modifier = modifier, text = text, isDisabled = !enabled, onClick = onClick)
