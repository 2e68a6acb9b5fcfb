package app.records

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

object DailyRecordExtensions {
    /** The day's meals in their stored order. */
    fun mealIterator(record: DailyRecord): Iterator<Meal> = record.mealProgress.meals.iterator()
}
