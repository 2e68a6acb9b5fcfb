package app.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Draws the content scaled by [factor] around its centre (1 leaves it as laid out). */
fun Modifier.scaled(factor: Float): Modifier = scale(factor)
