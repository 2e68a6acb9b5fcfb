// More names the minifier left for Compose UI units (package e2): f_2.b(a, b) is Dp's equality of two
// dp values, as compiled code compares them. Hands on to the library.
package e2

import androidx.compose.ui.unit.Dp

/** Dp(a) == Dp(b) */
fun Dp.Companion.b(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
