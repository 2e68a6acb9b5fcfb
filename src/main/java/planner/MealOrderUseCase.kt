package planner

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * Moves a meal within its day: the pair is the meal and its new position (index among the day's
 * meals). The meals are renumbered in their new order and the day is stored. Anything else in the
 * pair, or a meal whose day is not stored, changes nothing.
 */
class MealOrderUseCase(private val records: DailyRecordRepository2) {

    suspend operator fun invoke(mealPair: Pair<*, *>?) {
        val meal = mealPair?.first as? Meal ?: return
        val position = mealPair.second as? Int ?: return
        val record = records.getDailyRecordById(meal.dailyRecordID).dataOrNull() ?: return
        val meals = record.meals.toMutableList()
        val from = meals.indexOfFirst { it.uid == meal.uid }
        if (from == -1) return
        val moved = meals.removeAt(from)
        meals.add(position.coerceIn(0, meals.size), moved)
        meals.forEachIndexed { index, it -> it.order = index }
        record.mealProgress.meals = meals
        records.saveDailyRecord(record)
    }
}
