// The readable name the decompiled code gives Compose's Offset (package app.geometry), and the two
// compiled Offset members it calls on packed values: times (scale) and copy with its defaults mask.
package app.geometry

import androidx.compose.ui.geometry.Offset

/** androidx.compose.ui.geometry.Offset */
typealias ChartPoint = Offset

/** Offset.times on a packed offset: both components multiplied by [factor]; the packed result. */
fun Offset.Companion.scale(packed: Long, factor: Float): Long = (Offset(packed) * factor).packedValue

/**
 * Offset.copy$default on a packed offset: [value] replaces the component the defaults [mask] leaves
 * to the caller (mask 1: x is kept and y becomes [value]; mask 2: y is kept and x becomes [value]).
 */
fun Offset.Companion.copy(value: Float, mask: Int, packed: Long): Long {
    val offset = Offset(packed)
    return when {
        mask and 1 != 0 -> offset.copy(y = value)
        mask and 2 != 0 -> offset.copy(x = value)
        else -> offset.copy(x = value)
    }.packedValue
}
