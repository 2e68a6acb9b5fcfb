/*
 * Handles a tap on a meal's popup menu in the day plan builder, choosing copy, paste or clear by
 * the integer it is given. Copy stores a matching meal in the day view model's selectedMealRef,
 * which paste then uses through refreshMealType. Paste and clear do nothing while the view model
 * reports unsaved changes.
 */
package app.diary

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.ui.actions2.showAlertDialog
import app.planner2.fetchMeals
import extensions.showSnackbar
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Type 0 copies, 1 pastes and any other value, negatives included, clears.
 */
class MealMenuAction(val fragment: MealPlanBuilderDayFragment, val meal: Meal, val type: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> {
                fragment.draletoAnalyticsManager.logEvent("copy")
                Log.d("MenuAction", "Copy Meal Clicked. Meal ID: ${meal.uid}")
                // The `!!` requires recordFlow to hold a record; if no meal's mealTypeModel.id
                // equals this uid, nothing is stored and no snackbar shows.
                val copyMeal = fragment.dayViewModel.recordFlow.value!!.let {

                    it.fetchMeals()
                        .firstOrNull { filterMeal -> filterMeal.mealTypeModel.id == meal.uid }
                }?.let {
                    fragment.dayViewModel.selectedMealRef = it
                    fragment.showSnackbar(fragment.binding!!.root as ConstraintLayout, fragment.getString(R.string.meal_copied_successfully), R.drawable.icon_copy_success)
                }
                // Runs even when no meal matched, so the popup closes after every copy.
                fragment.dismissPopup()
            }

            1 -> {
                if (!fragment.dayViewModel.hasChanges) {
                    Log.d("MenuAction", "Paste Meal Clicked. Meal ID: ${meal.uid}")
                    fragment.draletoAnalyticsManager.logEvent("paste")
                    // An empty meal is filled at once, but only when a copied reference exists;
                    // otherwise the popup just closes.
                    if (meal.fetchMealItems().isEmpty()) {
                        if (fragment.dayViewModel.selectedMealRef != null) {
                            fragment.refreshMealType(meal.uid, false)

                        }
                        fragment.dismissPopup()
                    } else {
                        // A meal that already has items asks first: confirm passes true, discard
                        // uses refreshMealType's default for that argument, cancel does nothing,
                        // and the popup is not dismissed on this path.
                        fragment.showAlertDialog(
                            AlertDialogObject(
                                title = fragment.getString(R.string.existing_items_in_this_meal),
                                message = "",
                                confirmButtonText = fragment.getString(R.string.add),
                                discardButtonText = fragment.getString(R.string.generic_discard),
                                completedButtonText = fragment.getString(R.string.generic_cancel),
                                onCompleted = { },
                                onConfirmAction = { fragment.refreshMealType(meal.uid, true) },
                                onDiscardAction = { fragment.refreshMealType(meal.uid) },
                                showInputField = true
                            )
                        )
                    }
                }

            }

            else -> {
                if (!fragment.dayViewModel.hasChanges) {

                    fragment.draletoAnalyticsManager.logEvent("clear")
                    Log.d("MenuAction", "Clear Meal Clicked. Meal ID: ${meal.uid}")

                    // The delete runs on the IO dispatcher in the view model's scope, so the popup
                    // closes below without waiting for it to finish.
                    fragment.dayViewModel.viewModelScope.launch(Dispatchers.IO) {
                        fragment.dayViewModel.deleteMealUseCase(meal)
                    }
                    fragment.dismissPopup()
                }

            }

        }

    }
}
