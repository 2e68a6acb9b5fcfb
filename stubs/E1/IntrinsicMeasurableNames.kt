// Names the minifier left for Compose UI's IntrinsicMeasurable (package E1), for the intrinsic-size
// callbacks merged into Al/B_2: S_2 is androidx.compose.ui.layout.IntrinsicMeasurable and R, q, d and p
// its four intrinsic measurements (which letter is which no caller shows: min width, min height,
// max height, max width).
package E1

import androidx.compose.ui.layout.IntrinsicMeasurable

/** androidx.compose.ui.layout.IntrinsicMeasurable */
typealias S_2 = IntrinsicMeasurable

/** IntrinsicMeasurable.minIntrinsicWidth(height) */
fun IntrinsicMeasurable.R(height: Int): Int = minIntrinsicWidth(height)

/** IntrinsicMeasurable.minIntrinsicHeight(width) */
fun IntrinsicMeasurable.q(width: Int): Int = minIntrinsicHeight(width)

/** IntrinsicMeasurable.maxIntrinsicHeight(width) */
fun IntrinsicMeasurable.d(width: Int): Int = maxIntrinsicHeight(width)

/** IntrinsicMeasurable.maxIntrinsicWidth(height) */
fun IntrinsicMeasurable.p(height: Int): Int = maxIntrinsicWidth(height)

/** Measurable.measure(Constraints(packed)): the measurables a flow row (app/actions2/FlowRowMeasurePolicy) measures. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun IntrinsicMeasurable.w(constraints: Long): androidx.compose.ui.layout.Placeable =
    (this as androidx.compose.ui.layout.Measurable).measure(androidx.compose.ui.unit.Constraints(constraints))

/** Placeable.width */
val androidx.compose.ui.layout.Placeable.d: Int get() = width

/** Placeable.height */
val androidx.compose.ui.layout.Placeable.e: Int get() = height
