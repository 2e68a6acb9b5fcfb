package records

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** The record's meals in their stored order. */
fun mealIterator(record: DailyRecord): Iterator<Meal> = record.iterator()
