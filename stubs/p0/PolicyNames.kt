// Names the minifier left for foundation-layout types (package p0), for the Kotlin files that still use
// them.
package p0

/** The measure policy of a Row or Column (RowColumnMeasurePolicy), seen as androidx.compose.ui.layout.MeasurePolicy. */
typealias s_2 = androidx.compose.ui.layout.MeasurePolicy
