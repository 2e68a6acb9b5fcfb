package planner

import app.coroutines.saveMealItems
import app.sync.DailyRecordRepository2
import app.sync.MealRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores changed meal items: each item replaces the item with the same unique id in the meals of
 * its day (the day of the item's registration date; Meal.updateMealItem), the items found get their rows stored
 * ([meals], the meal tables), and every day touched is stored and sent.
 */
class UpdateMealUseCase(private val records: DailyRecordRepository2, private val meals: MealRepository) {

    suspend operator fun invoke(mealItems: ArrayList<MealItem>) {
        mealItems.groupBy { it.registrationDate }.forEach { (date, items) ->
            val record = records.getDailyRecordByDate(date).dataOrNull() ?: return@forEach
            val changed = mutableListOf<MealItem>()
            items.forEach { item ->
                record.meals.forEach { meal ->
                    if (meal.fetchMealItems().any { it.uniqueID == item.uniqueID }) {
                        meal.updateMealItem(item)
                        changed += item
                    }
                }
            }
            if (changed.isNotEmpty()) {
                withContext(Dispatchers.IO) { meals.saveMealItems(changed) }
                record.mealProgress.consumedCalories = record.mealProgress.progressCalories
                records.updateDailyRecord(record)
            }
        }
    }
}
