// Name the minifier left for Density's Dp.roundToPx (package e2), which takes the Dp as its raw float.
package e2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Dp(dp).roundToPx() */
fun Density.y0(dp: Float): Int = with(this) { Dp(dp).roundToPx() }

/** px.toDp() of this density, as the Dp's raw float. */
fun Density.U(px: Int): Float = with(this) { px.toDp().value }
