package app.coroutines

import local.DailyRecordRepository
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toPlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toRecipeModel

/**
 * Room writes of the day's streak notification flags (UpdateLoggedDayStreakUseCase,
 * UpdatePerfectDayStreakUseCase): the stored row of [dailyRecordID] gets the flag; no row, no write.
 */
fun DailyRecordRepository.setDidShowLoggedDayStreakNotification(dailyRecordID: String, value: Boolean) {
    val stored = rows.dailyRecords.byKeys(listOf(dailyRecordID))
    stored.forEach { it.mealProgress.didShowLoggedDayStreakNotification = value }
    rows.dailyRecords.updateAll(stored)
}

fun DailyRecordRepository.setDidShowPerfectDayStreakNotification(dailyRecordID: String, value: Boolean) {
    val stored = rows.dailyRecords.byKeys(listOf(dailyRecordID))
    stored.forEach { it.mealProgress.didShowPerfectDayStreakNotification = value }
    rows.dailyRecords.updateAll(stored)
}

/**
 * Stores [meal] in Room under the record of its day (MealRegistrar): the meal's row written, or
 * rewritten when the meal is stored already. Its items are not written here.
 */
fun app.sync.MealRepository.saveMeal(
    meal: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal,
    dailyRecord: com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
) {
    dailyRecordRepository.rows.meals.insertAll(listOf(meal.toMealModel(dailyRecordID = dailyRecord.dailyRecordID)))
}

/**
 * Stores the record's single exercises in Room (DailyRecordRecalculator, after their burned
 * calories changed the day's targets): each exercise's row written, or rewritten when stored.
 */
fun app.sync.DailyRecordRepository2.saveSingleExercises(
    burnCalories: List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise>
) {
    dailyRecordDao.rows.singleExercises.insertAll(burnCalories.map { it.toModel() })
}

/**
 * Stores the meals of [record] in Room under the record (DailyRecordSync, after the record's own
 * row): each meal's row written, or rewritten when stored. Reading: the day's meals as they are now.
 */
fun app.sync.MealRepository.syncDailyRecordMeals(
    record: com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
) {
    dailyRecordRepository.rows.meals.insertAll(record.mealProgress.meals.map { it.toMealModel(dailyRecordID = record.dailyRecordID) })
}

/** Rewrites the stored rows of [meals] (their targets and progress), each under its own record. */
fun app.sync.MealRepository.updateMealProgress(
    meals: List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal>
) {
    dailyRecordRepository.rows.meals.updateAll(meals.map { it.toMealModel(dailyRecordID = it.dailyRecordID) })
}

/**
 * Stores the entries [items] in Room: foods, recipes and planner foods each in their table
 * (written, or rewritten when stored). Entries of other kinds are not stored here.
 */
fun app.sync.MealRepository.saveMealItems(
    items: List<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem>
) {
    val rows = dailyRecordRepository.rows
    // A planner food is a Food too: it goes to its own table only.
    rows.foods.insertAll(items.filterIsInstance<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food>()
        .filter { it !is com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood }.map { it.toFoodModel() })
    rows.recipes.insertAll(items.filterIsInstance<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe>()
        .map { it.toRecipeModel() })
    rows.plannerFoods.insertAll(items.filterIsInstance<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood>()
        .map { it.toPlannerFoodModel() })
}
