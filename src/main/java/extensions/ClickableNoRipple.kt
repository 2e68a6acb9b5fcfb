package extensions

import androidx.compose.ui.Modifier
import modifiers.noRippleClickable

/** The app's click without ripple (modifiers.noRippleClickable) under the name the measurements sheet uses. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)
