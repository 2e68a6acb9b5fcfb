package planner

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Calendar
import java.util.Date

/**
 * Copies a meal's foods and recipes into the same meal (same meal type) of [duration] days from
 * [startDate] on. The pair holds the meal to copy first. Days that are not stored, or have no meal
 * of that type, are skipped; each day written is stored and sent.
 */
class CopyMealUseCase(private val records: DailyRecordRepository2) {

    suspend operator fun invoke(mealPair: Pair<*, *>?, startDate: Date, duration: Long) {
        val meal = mealPair?.first as? Meal ?: return
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        for (day in 0 until duration) {
            val record = records.getDailyRecordByDate(calendar.time).dataOrNull()
            val target = record?.meals?.firstOrNull { it.mealTypeModel == meal.mealTypeModel }
            if (record != null && target != null && target.uid != meal.uid) {
                target.foods.addAll(meal.foods)
                target.recipes.addAll(meal.recipes)
                records.updateDailyRecord(record)
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }
}
