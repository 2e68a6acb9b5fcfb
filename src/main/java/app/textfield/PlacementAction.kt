package app.textfield

import androidx.compose.ui.layout.Placeable
import layout.PlacementScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

// One invoke shared by several placement lambdas; kind selects how the placeable is placed.
class PlacementAction(
    private val placeable: Placeable,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as PlacementScope
        when (kind) {
            // These kinds call place; the others call placeRelative.
            0, 1, 2, 4, 10, 11 -> PlacementScope.place(scope, placeable, 0, 0)
            3 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            5, 6, 8, 9 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            // With left-to-right direction or a zero parent width there is nothing to mirror, so x
            // stays 0.
            7 -> if (scope.getLayoutDirection() == LayoutDirection.Ltr || scope.getParentWidth() == 0) {
                PlacementScope.markPlacing(scope, placeable)
                placeable.placeAt(IntOffset.plus(0L, placeable.apparentOffset), 0.0f, null)
            } else {
                // Right-to-left: mirror the x position against the parent width.
                val shiftX = scope.getParentWidth() - placeable.width
                PlacementScope.markPlacing(scope, placeable)
                // x goes in the high 32 bits of the packed offset and y stays 0; parent 100 and
                // width 30 give x = 70.
                placeable.placeAt(IntOffset.plus(shiftX.toLong() shl 32, placeable.apparentOffset), 0.0f, null)
            }
            else -> PlacementScope.placeRelative(scope, placeable, 0, 0)
        }
        return Unit
    }
}
