package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The app's call-to-action button (buttons.PrimaryButton, 52 dp high) in the form the measurements
 * sheet calls it: greyed out unless [isEnabled], corners of [cornerRadius] (as a percent of the
 * button's height, at most fully rounded).
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    text: String,
    cornerRadius: Dp,
    onClick: () -> Unit
) = buttons.PrimaryButton(
    modifier, false, text, null, 0L, null, !isEnabled, 0,
    (cornerRadius.value * 100f / BUTTON_HEIGHT_DP).toInt().coerceIn(0, 50), onClick
)

private const val BUTTON_HEIGHT_DP = 52f
