// Compose ui-graphics colour-space names the minified code left (package app.colorspace, readable
// names the decompiler gave them; app.dispatch4.MultiRoleAdapter kinds 2-7 are transfer curves).
// ColorTransform stands in for Compose's internal DoubleFunction (one transfer curve, a Double to a
// Double); TransferFunctions hands on to the HLG and PQ (ST 2084) curves of ColorSpaces and their
// BT.2020 parameters.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.colorspace

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.TransferParameters

/** One transfer curve of a colour space: maps an encoded or linear value to the other side. */
fun interface ColorTransform {
    fun convert(value: Double): Double
}

/** The HLG ("first") and PQ ("second") transfer curves and their BT.2020 parameters. */
object TransferFunctions {

    @JvmStatic
    val firstParams: TransferParameters
        get() = ColorSpaces.Bt2020HlgTransferParameters

    @JvmStatic
    val secondParams: TransferParameters
        get() = ColorSpaces.Bt2020PqTransferParameters

    /** HLG opto-electronic curve (linear to encoded). */
    @JvmStatic
    fun firstEncode(params: TransferParameters, value: Double): Double = ColorSpaces.transferHlgOetf(params, value)

    /** HLG electro-optical curve (encoded to linear). */
    @JvmStatic
    fun firstDecode(params: TransferParameters, value: Double): Double = ColorSpaces.transferHlgEotf(params, value)

    /** PQ opto-electronic curve (linear to encoded). */
    @JvmStatic
    fun secondEncode(params: TransferParameters, value: Double): Double = ColorSpaces.transferSt2048Oetf(params, value)

    /** PQ electro-optical curve (encoded to linear). */
    @JvmStatic
    fun secondDecode(params: TransferParameters, value: Double): Double = ColorSpaces.transferSt2048Eotf(params, value)
}
