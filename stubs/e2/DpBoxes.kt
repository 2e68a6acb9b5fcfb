// Compose UI's Dp boxed from its Float value, for Java callers: the decompiled code builds it as
// new e2.f_2(value) / new units.DpValue(value) / new ProgressCount(value) (the value class's box),
// which Java source can't write (Dp's box-impl is synthetic and the names are type aliases).
@file:JvmName("DpBoxes")

package e2

import androidx.compose.ui.unit.Dp

/** Dp(value) as an object (the boxed value class). */
fun boxDp(value: Float): Any = Dp(value)
