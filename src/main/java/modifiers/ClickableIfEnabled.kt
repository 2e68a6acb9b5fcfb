package modifiers

import androidx.compose.ui.Modifier

/** Taps go to [onClick] (no ripple) only while [enabled]; otherwise the modifier is left as it is. */
fun Modifier.clickableIfEnabled(enabled: Boolean, onClick: () -> Unit): Modifier =
    if (enabled) noRippleClickable(onClick) else this
