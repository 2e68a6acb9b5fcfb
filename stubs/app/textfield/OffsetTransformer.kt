// An offset mapping between two layouts as the decompiled selection code calls it (package
// app.textfield): a position relative to [sourceOffset] moved to be relative to [targetOffset]
// (all Compose Offsets in their packed Long form).
package app.textfield

import androidx.compose.ui.geometry.Offset

class OffsetTransformer(val sourceOffset: Long, val targetOffset: Long) {
    fun transform(source: Long, position: Long, target: Long): Long =
        (Offset(position) - Offset(source) + Offset(target)).packedValue
}
