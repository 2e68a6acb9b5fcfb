/*
 * Handles values observed for the recipe sheet, and the kind fixed at construction picks the
 * branch. Kind 0 marks the user premium and turns on the premium loader. Kind 1 takes a meal item
 * and daily record pair and sends an UPDATE planner response. Any other kind expects a Response
 * and, on success, shows a message and sends an INSERT response. Both planner paths push the
 * record to the plan view model and then dismiss the sheet.
 */
package app.recipe

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlannerType
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

internal class MealPlanObserver(
    private val fragment: RecipeBottomSheet,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                fragment.mUserViewModel?.isPremium = true
                // The loader flag is set only when a user view model exists, the same check as the
                // safe call above. The current ui state must be a RecipeUiState or the cast
                // throws.
                if (fragment.mUserViewModel != null) {
                    fragment.recipeUiStateViewModel.updateUiState(
                        (fragment.recipeUiStateViewModel.uiState.value as RecipeUiState).copy(showLoaderPremium = true),
                    )
                }
            }

            1 -> {
                // The value must be a Pair of MealItem and DailyRecord, and selectedMeal must hold
                // a Meal; otherwise the casts throw.
                val data = value as Pair<*, *>
                fragment.recipeActionsViewModel.setPlannerResponse(
                    ResponseMealItemPlanner(
                        data.first as MealItem,
                        null,
                        fragment.recipeViewModel.selectedMeal.value as Meal,
                        data.second as DailyRecord,
                        ResponseMealItemPlannerType.UPDATE,
                    ),
                )
                fragment.mPlanViewmodel.updateDailyRecord(data.second as DailyRecord)
                fragment.dismiss()
            }

            else -> {
                // An Error response does nothing, so the sheet stays open.
                when (val success = value as Response<*>) {
                    is Response.Success<*> -> {
                        val data = success.data as Pair<*, *>
                        // This is null when no meal or meal type is selected, and the null still
                        // goes into the success string.
                        val mealTypeName =
                            fragment.recipeViewModel.selectedMeal.value?.mealTypeModel?.fetchMealNameWithSelectedLanguage(
                                fragment.requireContext(),
                                fragment.mUserViewModel!!,
                            )
                        fragment.mPlanViewmodel.showSuccessMessage(
                            fragment.getString(R.string.addfood_success, mealTypeName),
                        )
                        fragment.recipeActionsViewModel.setPlannerResponse(
                            ResponseMealItemPlanner(
                                data.first as MealItem,
                                null,
                                fragment.recipeViewModel.selectedMeal.value as Meal,
                                data.second as DailyRecord,
                                ResponseMealItemPlannerType.INSERT,
                            ),
                        )
                        fragment.mPlanViewmodel.updateDailyRecord((success.data as Pair<*, *>).second as DailyRecord)
                        // The pending add-meal flag is cleared only while that flow is active.
                        if (fragment.mPlanViewmodel.isAddMealFlowActive) {
                            fragment.mPlanViewmodel.isAddMealFlowPending = false
                        }
                        fragment.dismiss()
                    }

                    is Response.Error -> {
                    }
                }
            }
        }
    }
}
