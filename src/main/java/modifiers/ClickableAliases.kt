package modifiers

import androidx.compose.ui.Modifier

/** A row or icon that reacts to taps without a ripple ([noRippleClickable]), as the recipe sheet's rows use it. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** The same tap without ripple, under the name the recipe sheet's expandable sections use. */
fun Modifier.clickableWithAction(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** The same tap without ripple, under the name the recipe filter header uses. */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)
