// ColumnScope's renamed member as the minified Column content calls it on p0.u_2.a: c is
// weight(modifier, weight, fill).
package p0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

/** ColumnScope.weight: modifier.weight(weight, fill) in this column. */
fun ColumnScope.c(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
