// Compose UI's IntSize read from Java: the decompiled code reads a boxed IntSize's packed value as
// ((unit.PackedSize) size).packedValue, which Java source can't write (PackedSize is a type alias and
// IntSize's field is internal to the value class).
@file:JvmName("SizeBoxes")

package unit

import androidx.compose.ui.unit.IntSize

/** The packed value of a boxed IntSize: width in the high 32 bits, height in the low. */
fun packedSizeOf(size: Any?): Long = (size as IntSize).packedValue
