// Compose UI's IntOffset boxed from its packed value, for Java callers: the decompiled code builds it as
// new e2.j_2(packed) (the value class's box), which Java source can't write (e2.j_2 is a type alias and
// IntOffset's box-impl carries a hyphen).
@file:JvmName("IntOffsetBoxes")

package e2

import androidx.compose.ui.unit.IntOffset

/** IntOffset(packed) as an object (the boxed value class): x in the high 32 bits, y in the low. */
fun boxIntOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
