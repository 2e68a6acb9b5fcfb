// Name the minifier left for a Row's measure policy (package p0, i0_2), as compiled code types what
// p0.g0_2.a (rowMeasurePolicy) returns: androidx.compose.ui.layout.MeasurePolicy.
package p0

/** The measure policy of a Row (RowMeasurePolicy), seen as androidx.compose.ui.layout.MeasurePolicy. */
typealias i0_2 = androidx.compose.ui.layout.MeasurePolicy
