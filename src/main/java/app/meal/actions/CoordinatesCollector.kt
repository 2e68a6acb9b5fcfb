/*
 * Records the bounds of each laid-out item relative to an anchor's root position, pairs them with
 * a calendar entry, and appends each pair to a shared mutable list. The anchor is read from
 * anchorState, whose value must be a LayoutCoordinates or null. All three branches of invoke run
 * the same computation, so caseIndex does not change the result.
 */
package app.meal.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInRoot
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * points is only ever appended to, so each layout callback adds another pair, including repeats
 * for the same calendar.
 */
class CoordinatesCollector (
    val anchorState: MutableState<*>,
    val points: MutableList<Pair<MultipleDaysCalendar, androidx.compose.ui.geometry.Rect>>,
    val calendar: MultipleDaysCalendar,
    val caseIndex: Int
): Function1<LayoutCoordinates, Unit> {

    override fun invoke(p1: LayoutCoordinates) = when (caseIndex) {
        0 -> {
            val layoutCoords = p1

            // Bounds of the item, shifted by the anchor's root position.
            val start           = layoutCoords.boundsInRoot()
            // Any value other than a LayoutCoordinates or null makes this cast throw. Null leaves
            // baseOffset at 0, so the bounds are stored unshifted.
            val base            = anchorState.value as LayoutCoordinates?
            var baseOffset      = 0L
            if (base != null) {
                baseOffset = base.localToRoot(Offset.Zero).packedValue
            }
            // packedValue holds x in the high 32 bits and y in the low 32 bits. For example, an
            // anchor at root (30, 100) and item bounds (50, 120)-(150, 170) give a stored rect of
            // (20, 20)-(120, 70).
            val offset          = start.translate(
                -Float.fromBits((baseOffset shr 32).toInt()),
                -Float.fromBits((baseOffset and 0xffffffffL).toInt())
            )
            val newPoint        = Pair(calendar, offset)

            points.add(newPoint)
            Unit
        }

        1 -> {
            val layoutCoords = p1

            val start           = layoutCoords.boundsInRoot()
            val base            = anchorState.value as LayoutCoordinates?
            var baseOffset      = 0L
            if (base != null) {
                baseOffset = base.localToRoot(Offset.Zero).packedValue
            }
            val offset          = start.translate(
                -Float.fromBits((baseOffset shr 32).toInt()),
                -Float.fromBits((baseOffset and 0xffffffffL).toInt())
            )
            val newPoint        = Pair(calendar, offset)

            points.add(newPoint)
            Unit
        }

        else -> {
            val layoutCoords = p1

            val start           = layoutCoords.boundsInRoot()
            val base            = anchorState.value as LayoutCoordinates?
            var baseOffset      = 0L
            if (base != null) {
                baseOffset = base.localToRoot(Offset.Zero).packedValue
            }
            val offset          = start.translate(
                -Float.fromBits((baseOffset shr 32).toInt()),
                -Float.fromBits((baseOffset and 0xffffffffL).toInt())
            )
            val newPoint        = Pair(calendar, offset)

            points.add(newPoint)
            Unit
        }

    }

}
