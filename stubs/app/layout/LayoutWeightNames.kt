// LayoutWeightElement(weight, fill) as the decompiled layouts call it (package app.layout), handed on to
// LayoutWeights.element.
package app.layout

import androidx.compose.ui.Modifier

/** The weight modifier of a Row or Column child (LayoutWeights.element). */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeights.element(weight, fill)
