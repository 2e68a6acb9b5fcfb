// The colour space whose clamped transfer functions app/colorspace/ColorSpaceConversion.kt copies:
// Compose's Rgb, with its range and its unclamped curves (eotfOrig, oetfOrig, ui-graphics internals)
// under the names that file reads.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.colorspace

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb

typealias TransferColorSpace = Rgb

/** The decoding (electro-optical) curve, before clamping: Rgb.eotfOrig. */
val Rgb.inputTransfer: DoubleFunction get() = eotfOrig

/** The encoding (opto-electronic) curve, before clamping: Rgb.oetfOrig. */
val Rgb.outputTransfer: DoubleFunction get() = oetfOrig

/** The lowest value of the space's components (Rgb's range is the same for each). */
val Rgb.min: Double get() = getMinValue(0).toDouble()

/** The highest value of the space's components. */
val Rgb.max: Double get() = getMaxValue(0).toDouble()

/** One step of the curve: DoubleFunction.invoke. */
fun DoubleFunction.transform(value: Double): Double = invoke(value)
