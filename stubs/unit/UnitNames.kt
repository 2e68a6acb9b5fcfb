// Readable names the decompiled Compose code gives to Compose UI unit values (package unit), with the
// packed (compiled) form of TextUnit it reads.
package unit

import androidx.compose.ui.unit.Density

/** Density.toDp(px), as a dp value. */
fun Density.toDp(px: Int): Float = px.toDp().value

/** TextUnit values in their packed form. */
object TextUnits {
    /** TextUnit.Unspecified packed: no unit type, NaN. */
    const val UNSPECIFIED: Long = 0x7fc00000L

    /** TextUnit.value of a packed TextUnit: the float in the low 32 bits. */
    @JvmStatic
    fun floatValueOf(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}

/** androidx.compose.ui.unit.IntSize, as the decompiled code reads its packed value. */
typealias PackedSize = androidx.compose.ui.unit.IntSize

/** androidx.compose.ui.unit.IntOffset, as the decompiled code builds it from a packed value. */
typealias PackedOffset = androidx.compose.ui.unit.IntOffset

/** IntSize's packed value: the width in the high 32 bits, the height in the low 32 bits. */
val androidx.compose.ui.unit.IntSize.packedValue: Long
    get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

