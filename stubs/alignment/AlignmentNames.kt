// Compose UI's Alignment.align in the compiled form the decompiled code calls it in (package
// alignment), with the sizes and the result packed into Longs (width or x in the high 32 bits,
// height or y in the low).
package alignment

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Alignment.align(size, space, layoutDirection) with packed sizes; the offset comes back packed. */
fun Alignment.align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
    val offset = align(unpackSize(size), unpackSize(space), layoutDirection)
    return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
}

private fun unpackSize(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
