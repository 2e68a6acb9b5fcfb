package app.planner2

import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.SerializationUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import java.util.UUID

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
    if (replace) {
        viewModel.deleteStoredMealItems(meal.fetchMealItems())
        meal.clearMealItems()
    }
    val mealUID = MealModel.generateMealModelID(getCurrentUser()?.userID ?: "", meal.realRegistrationDate, meal.uid)
    val pasted = copied.mealItems.filterIsInstance<MealItem>().map { item ->
        (SerializationUtils.deepCopy(item) as MealItem).also {
            it.uniqueID = UUID.randomUUID().toString()
            it.mealUID = mealUID
            it.isEaten = false
        }
    }
    meal.addOrderToNewItems(pasted)
    meal.addMealItems(pasted)
    viewModel.updateDailyRecord(record)
    // The day's row holds no items: the pasted items' own rows go under the meal.
    viewModel.saveStoredMealItems(pasted)
}
