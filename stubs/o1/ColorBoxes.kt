// Compose UI's Color boxed from its packed value, for Java callers: the decompiled code builds it as
// new o1.q_2(packed) (the value class's box) and reads Color.Transparent as o1.q_2.j, which Java source
// can't write (o1.q_2 is a type alias; Color's box-impl and getters carry hyphens).
@file:JvmName("ColorBoxes")

package o1

import androidx.compose.ui.graphics.Color

/** Color(packed) as an object (the boxed value class). */
fun boxColor(packed: Long): Color? = Color(packed.toULong())

/** Color.Transparent as its packed value. */
val transparentColor: Long get() = Color.Transparent.value.toLong()
