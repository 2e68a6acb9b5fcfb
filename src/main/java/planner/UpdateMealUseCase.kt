package planner

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/**
 * Stores changed meal items: each item replaces the item with the same unique id in the meals of
 * its day (the day of the item's registration date), and every day touched is stored and sent.
 */
class UpdateMealUseCase(private val records: DailyRecordRepository2) {

    suspend operator fun invoke(mealItems: ArrayList<MealItem>) {
        mealItems.groupBy { it.registrationDate }.forEach { (date, items) ->
            val record = records.getDailyRecordByDate(date).dataOrNull() ?: return@forEach
            var changed = false
            items.forEach { item ->
                record.meals.forEach { meal ->
                    val index = meal.mealItems.indexOfFirst { it.uniqueID == item.uniqueID }
                    if (index != -1) {
                        meal.mealItems[index] = item
                        changed = true
                    }
                }
            }
            if (changed) {
                record.mealProgress.consumedCalories = record.mealProgress.progressCalories
                records.updateDailyRecord(record)
            }
        }
    }
}
