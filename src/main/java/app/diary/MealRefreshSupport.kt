package app.diary

import app.planner2.fetchCatalogueItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import food.FoodRepository

// What the meal plan builder's meal refresh (MealPlanBuilderViewModel.refreshMeal) reads that no
// file defines.

/**
 * The user version an item was tracked with. Items keep none (MealItem has no such field), so
 * every item counts as untracked and the refresh fetches each one again.
 */
@Suppress("UnusedReceiverParameter")
val MealItem.trackUser: User?
    get() = null

/** The items of the meal ([Meal.mealItems]). */
val Meal.items: List<MealItem>
    get() = mealItems

/** The meal's item list as the refresh replaces it ([MealItemsList.swap]). */
val Meal.itemsMutableStateList: MealItemsList
    get() = MealItemsList(this)

/** A meal's items, replaced as a whole by [swap]. */
class MealItemsList(private val meal: Meal) {
    fun swap(items: List<MealItem>) {
        meal.mealItems = ArrayList(items)
    }
}

/**
 * The latest stored version of [item]: its catalogue document (recetasFirebase for a recipe, else
 * alimentosFirebase, by object id), read as the plan reads a linked item, keeping the item's place
 * (unique id, meal, order, servings). Null when the item has no catalogue id or the document can't
 * be read.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
suspend fun FoodRepository.getLatestVersion(item: MealItem, user: User): MealItem? {
    val regular = item as? RegularItem ?: return null
    if (regular.objectId.isEmpty()) return null
    return try {
        fetchCatalogueItem(regular.objectId, regular is Recipe).also {
            it.uniqueID = item.uniqueID
            it.mealUID = item.mealUID
            it.order = item.order
            it.selectedNumberOfServingsRaw = item.selectedNumberOfServingsRaw
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * The builder's "generate meal" for [meals] of the day [date] (MealPlanBuilderDayFragment.generateMeal,
 * whose answer rebuilds the page through PlanChangeObserver kind 0): the planner generates them
 * (DailyRecordRepository.fetchMusashiGenerationPlan), each answered meal's items going to the meal of
 * its type in the day shown; with [replace] the meals' items go first. The day is then stored and
 * sent (updateDailyRecord); the day shown is emitted unchanged when the planner gives nothing.
 */
fun PlanCalendarViewModel.generateMeals(
    replace: Boolean,
    meals: List<Meal>,
    date: java.util.Date,
): androidx.lifecycle.LiveData<com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord?> =
    androidx.lifecycle.liveData {
        val record = dailyRecord.value ?: return@liveData emit(null)
        val owner = app.coroutines.plannerOwner()
        val saved = meals.map { it.fetchMealItems() }
        val answer = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            val user = owner.userRepository.localDataSource.loadUser() ?: return@withContext null
            val params = com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerParams(
                meals.map { it.fetchMealMusashiParam(user) }, "meal_plan_builder")
            if (replace) meals.forEach { it.clearMealItems() }
            owner.dailyRecordRepository.fetchMusashiGenerationPlan(params, date, listOf(record), false, meals.map { it.mealTypeModel.id })
        }
        val day = (answer as? com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success)?.data?.firstOrNull()
        if (day != null) updateDailyRecord(day, true)
        else if (replace) meals.forEachIndexed { i, meal -> meal.clearMealItems(); meal.addMealItems(saved[i]) }
        emit(day ?: record)
    }
