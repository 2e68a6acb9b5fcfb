package app.coroutines

import local.DailyRecordRepository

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
