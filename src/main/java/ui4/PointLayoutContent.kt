/*
 * Serves as a shared body for several lambdas, picking its behavior from kind and casting the
 * untyped arguments to match. Kinds 0 and 1 anchor a label 15 dp above the first or last point and
 * clamp it to the top edge. Kind 2 uses a 5 dp gap and a 4 dp left shift, with no clamp.
 */
package ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleOwner
import kotlin.math.roundToInt

/**
 * Kinds 0 to 2 place a measured label centered above the first or last point of [points];
 * any other kind hosts an entry under a lifecycle capped by whether its key is in [points].
 */
class PointLayoutContent(private val points: List<Offset>, private val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Arguments must match the kind, or the casts throw: a measure scope, measurable and
     * constraints for kinds 0 to 2, or an entry and composer otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any =
        when (kind) {
            0 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure(constraints)
                val point = points.first()
                val measuredPadding = placeable.width / 2
                val measuredPaddingHeight = placeable.height + with(scope) { 15.dp.roundToPx() }
                // The layout takes the label's own size; the computed offsets only position the
                // label relative to that box.
                scope.layout(placeable.width, placeable.height, emptyMap()) {
                    // With a 40 by 20 px label, point (100, 80) and 15 dp = 45 px, the label lands
                    // at (80, 15); a point at y 50 would give -15, which is clamped to 0.
                    placeable.place(point.x.roundToInt() - measuredPadding, (point.y.roundToInt() - measuredPaddingHeight).takeIf { it >= 0 } ?: 0)
                }
            }
            1 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure(constraints)
                val point = points.last()
                val measuredPadding = placeable.width / 2
                val measuredPaddingHeight = placeable.height + with(scope) { 15.dp.roundToPx() }
                scope.layout(placeable.width, placeable.height, emptyMap()) {
                    placeable.place(point.x.roundToInt() - measuredPadding, (point.y.roundToInt() - measuredPaddingHeight).takeIf { it >= 0 } ?: 0)
                }
            }
            // Only this layout kind lets the y offset go negative, placing the label above the
            // layout's top edge.
            2 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure(constraints)
                val point = points.last()
                val measuredPadding = placeable.width / 2
                val measuredPaddingHeight = placeable.height + with(scope) { 5.dp.roundToPx() }
                scope.layout(placeable.width, placeable.height, emptyMap()) {
                    placeable.place(point.x.roundToInt() - measuredPadding - with(scope) { 4.dp.roundToPx() }, point.y.roundToInt() - measuredPaddingHeight)
                }
            }
            else -> {
                val entry = p1 as androidx.navigation3.runtime.NavEntry<*>
                val composer = p2 as Composer
                val canResume = composer.consume(m5.q_2.a) as Boolean
                // Membership uses equality between the entry's content key and the listed values.
                val contains = points.contains(entry.contentKey)
                // Resumed only when listed and allowed, started when listed only, otherwise created.
                LifecycleOwner(
                    if (contains && canResume) Lifecycle.State.RESUMED else if (contains && !canResume) Lifecycle.State.STARTED else Lifecycle.State.CREATED,
                    null,
                    b1.d_2.e(677605000, l5.m_2(entry, 2), composer),
                    composer,
                    384,
                    2,
                )
            }
        }

}
