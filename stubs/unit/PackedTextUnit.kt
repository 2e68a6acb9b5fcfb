// TextUnit in its packed (compiled) form, as the decompiled code of util/AppUtils.kt reads it (package
// unit): the unit type in bits 32-39 (4294967296 sp, 8589934592 em, 0 unspecified) and the float value in
// the low 32 bits. The density conversions hand on to androidx.compose.ui.unit.Density.
package unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object PackedTextUnit {
    /** TextUnit.Unspecified, packed. */
    const val UNSPECIFIED: Long = 0x7fc00000L

    /** TextUnit.equals of two packed values. */
    @JvmStatic fun isEqual(unit: Long, other: Long): Boolean = unit == other

    /** TextUnit.type, packed. */
    @JvmStatic fun type(unit: Long): Long = unit and 0xff00000000L

    /** TextUnit.value */
    @JvmStatic fun value(unit: Long): Float = Float.fromBits((unit and 0xffffffffL).toInt())
}

/** Density.toPx of a packed sp value (an em value has no pixel size of its own and throws, as in Compose). */
fun Density.toPx(packed: Long): Float {
    val value = PackedTextUnit.value(packed)
    return when (PackedTextUnit.type(packed)) {
        0x100000000L -> value.sp.toPx()
        0x200000000L -> value.em.toPx()
        else -> throw IllegalStateException("Only Sp can convert to Px")
    }
}

/** Density.toSp of a pixel size, packed as an sp TextUnit. */
fun Density.toSp(px: Float): Long {
    val value = with(this) { px.toSp() }.value
    return 0x100000000L or (value.toRawBits().toLong() and 0xffffffffL)
}
