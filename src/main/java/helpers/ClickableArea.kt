package helpers

import androidx.compose.ui.Modifier
import modifiers.noRippleClickable

/** A header row that opens or closes its section on a tap without ripple (modifiers.noRippleClickable). */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = noRippleClickable(onClick)
