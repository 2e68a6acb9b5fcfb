package app.meals

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** The record's meals in their stored order, for searching them (find, first, ...). */
fun DailyRecord.mealIterator(): Iterable<Meal> = Iterable { iterator() }
