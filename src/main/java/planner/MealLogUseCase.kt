package planner

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * Logs a whole meal as eaten ([logged] true) or takes that back ([logged] false): every item of
 * the meal is marked, the day's consumed calories follow its meals, and the day is stored and sent.
 */
class MealLogUseCase(
    private val records: DailyRecordRepository2,
    private val logged: Boolean
) {
    suspend operator fun invoke(meal: Meal, dailyRecord: DailyRecord) {
        val target = dailyRecord.meals.firstOrNull { it.uid == meal.uid } ?: meal
        target.mealItems.forEach { it.isEaten = logged }
        if (target !== meal) meal.mealItems.forEach { it.isEaten = logged }
        dailyRecord.mealProgress.consumedCalories = dailyRecord.mealProgress.progressCalories
        records.updateDailyRecord(dailyRecord)
    }
}
