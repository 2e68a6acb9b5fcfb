package app.planner2

import androidx.lifecycle.ViewModelProvider
import app.meal.suggestions.MealFragmentFactory
import app.meal.suggestions.RechangeViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

// PlanFragment2's members under the names the plan screen's meal menu (MealMenuActionHandler and its
// confirmations, AppDataRepository) calls.

/** The main screen's shared view model (the fragment's userViewModel). */
fun PlanFragment2.getMainViewModel(): HomeViewModel = userViewModel

/**
 * Pastes the meal copied with the meal menu (the view model's mealToCopy) into the meal [mealID] of
 * the day shown: copies of its items (new ids, not eaten, ordered after the meal's items), replacing
 * the meal's items when [replace] is set; then the day is stored. Nothing happens without a copied
 * meal, a day or that meal. The items' rows are stored (and, when replaced, the old ones deleted).
 */
fun PlanFragment2.pasteCopiedMeal(mealID: Int, replace: Boolean) {
    val viewModel = getPlannerViewModel()
    val copied = viewModel.mealToCopy ?: return
    val record = viewModel.dailyRecordLive.value ?: return
    val meal = record.mealProgress.meals.firstOrNull { it.uid == mealID } ?: return
    viewModel.putMealItemCopies(meal, copied.mealItems.filterIsInstance<MealItem>(), replace, getCurrentUser()?.userID ?: "")
    viewModel.updateDailyRecord(record)
}

/**
 * Opens the meal suggestions sheet (RechangeFragment) on the meal of type [mealTypeId] of the day
 * shown, on its recipe suggestions when [recipes] is set, else on its food swaps; nothing happens
 * without that meal.
 */
fun PlanFragment2.showRechange(mealTypeId: Int, recipes: Boolean = false) {
    val meal = plannerViewModel.dailyRecordLive.value?.mealProgress?.meals?.firstOrNull { it.mealTypeModel.id == mealTypeId } ?: return
    ViewModelProvider(requireActivity())[RechangeViewModel::class.java].isRecipeMode.value = recipes
    MealFragmentFactory.newInstance(meal, null, dateSelected = meal.realRegistrationDate, forceRecipeSuggestions = recipes, isFromPlanFragment = true)
        .show(parentFragmentManager, "RechangeFragment")
}
