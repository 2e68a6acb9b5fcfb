/*
 * Deselects one meal type when invoked by dropping it from the adapter user's diet selections,
 * clearing the edit text's background, refreshing the holder, then resetting that field's
 * selection action with the given callback.
 */
package app.planner.ui

import app.ui.callbacks.ForwardingCallback
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews.EditTextCursorCustom

class RemoveMealTypeAction(
    private val owner: MealTypeAdapter,
    private val mealType: Int,
    private val editText: EditTextCursorCustom,
    private val holder: MealTypeViewHolder,
    private val callback: Function1<Any?, Any?>,
) : Function0<Unit> {
    override fun invoke() {
        // Throws if the adapter has no user set when this runs.
        val user = owner.user!!
        // Removes the meal type by value, not by index
        user.diet.selectedMealTypes.remove(mealType)
        editText.setBackgroundDrawable(null)
        holder.refreshViews()
        holder.resetSelectedMealTypesAction(
            editText,
            mealType,
            false,
            ForwardingCallback(callback, 24),
        )
    }
}
