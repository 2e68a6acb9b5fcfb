/*
 * Handles a click on a suggested recipe for the adapter that owns it. Kind 0 first checks premium
 * status and a welcome redirect, then opens a meal suggestion sheet holding the recipe and logs a
 * "saved" event. Any other kind opens the recipe sheet directly, passing the plan date and the
 * selected meal. Both paths set the rechange view model's insertion flag before showing a sheet.
 */
package app.ui.callbacks2

import app.planner2.isPremium
import android.os.Bundle
import android.view.View
import app.data.preferences.AppPreferences
import app.meal.suggestions.MealSuggestionBottomSheet
import app.ui.actions2.ViewUtils
import com.bumptech.glide.c_2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import app.util2.HelperFunctions

/** Click action for a suggested recipe: [kind] 0 inserts it as a rechange, any other kind opens the recipe sheet. */
class RecipeClickHandler(
    val owner: RechangeAdapter,
    val regularItem: Recipe,
    val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                // A user without premium only sees the premium prompt, with RechangeCallback code
                // 3 passed as its callback, and nothing is inserted.
                if (!owner.user.isPremium()) {
                    ViewUtils.showPremiumPrompt(
                        owner.bottomSheet,
                        callback = RechangeCallback(owner, 3),
                        analyticName = "RECIPE_RECPLACEMENT"
                    )
                } else {
                    val appPrefs = AppPreferences(owner.context)
                    // Premium users may still be sent to the welcome flow instead, when the
                    // preferences ask for that.
                    if (appPrefs.redirectToWelcome()) {
                        ViewUtils.showWelcomeRedirect(owner.bottomSheet, appPrefs, owner.planViewModel)
                    } else {
                        owner.rechangeViewModel.indexInsertion = true
                        val regularItems = c_2.N(regularItem)
                        val newLogModal = MealSuggestionBottomSheet().apply {
                            arguments = Bundle().apply {
                                // The items are put in as an ArrayList so that Bundle receives a
                                // concrete serializable list.
                                putSerializable("ARGS_REGULAR_ITEM_LIST", ArrayList(regularItems))
                                putBoolean("ARGS_IS_FROM_RECIPE_RECHANGE", true)
                                putBoolean("ARGS_IS_FROM_PLAN_FRAGMENT", owner.isFromPlanFragment)
                            }
                        }
                        newLogModal.show(owner.bottomSheet.parentFragmentManager, "InsertRechangeWithCalendarBottomSheet")
                        // A meal must be selected here, because the non-null cast throws on null,
                        // and this happens after the sheet is already showing.
                        val mealType = (owner.rechangeViewModel.selectedMeal.value as Meal)
                            .mealTypeForRechangesToLogEvent
                        owner.analyticManager.logRechangeEvent("saved", mealType)
                    }
                }
            }
            else -> {
                owner.rechangeViewModel.indexInsertion = true
                // On this path the cast allows null, so the recipe sheet opens even when no meal
                // is selected.
                HelperFunctions.newAddRecipeFragment(regularItem, isPremium = owner.user.isPremium(), date = owner.dailyRecord.realRegistrationDate, meal = owner.rechangeViewModel.selectedMeal.value as Meal?, origin = "plannerSuggestion")
                    .show(owner.bottomSheet.parentFragmentManager, "TAG_RECIPE_BOTTOMSHEET")
            }
        }
    }
}
