package app.meal.actions

import androidx.compose.ui.geometry.Offset
import app.meal.suggestions.MealSuggestionBottomSheet

/**
 * The tap handler of the suggestion sheet's day calendar (CalendarPointerHandler, kind 0): a tap
 * that ends a press lets the sheet be dragged again (the press stopped its dragging). Every kind
 * does the same.
 */
class OwnerFragmentState(private val sheet: MealSuggestionBottomSheet, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        sheet.behavior?.isDraggable = true
    }
}
