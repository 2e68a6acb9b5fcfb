package app.textfield

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

// One invoke shared by several placement lambdas; kind selects how the placeable is placed.
class PlacementAction(
    private val placeable: Placeable,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as PlacementScope
        when (kind) {
            // These kinds call place; the others call placeRelative.
            0, 1, 2, 4, 10, 11 -> with(scope) { placeable.place(0, 0) }
            3 -> with(scope) { placeable.placeRelative(0, 0) }
            5, 6, 8, 9 -> with(scope) { placeable.placeRelative(0, 0) }
            // placeRelative: with right-to-left direction the x position is mirrored against
            // the parent width (parent 100 and width 30 give x = 70).
            7 -> with(scope) { placeable.placeRelative(0, 0) }
            else -> with(scope) { placeable.placeRelative(0, 0) }
        }
        return Unit
    }
}
