package app.planner.ui

import android.widget.EditText

/*
 * The meal types screen's row (MealTypeViewHolder) under the names RemoveMealTypeAction calls it by;
 * each hands on to the row's own member (written from that caller).
 */

/** Shows the row's proportions and totals again ([MealTypeViewHolder.refreshProportions]). */
fun MealTypeViewHolder.refreshViews() = refreshProportions()

/**
 * Turns the row's meal on or off and saves the user ([MealTypeViewHolder.setMealTypeEnabled]);
 * [callback] is told true once the save delivered (the Boolean its ForwardingCallback passes on;
 * reading).
 */
fun MealTypeViewHolder.resetSelectedMealTypesAction(
    percentEdit: EditText,
    mealTypeId: Int,
    isEnabled: Boolean,
    callback: (Any?) -> Any?,
) = setMealTypeEnabled(percentEdit, mealTypeId, isEnabled) { callback(true) }
