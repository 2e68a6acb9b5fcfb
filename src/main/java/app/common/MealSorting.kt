package app.common

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** The day's meals in the order of their meal types (breakfast first, dinner last). */
val DailyRecord.mealsSortedByType: List<Meal>
    get() = mealProgress.meals.sortedBy { it.mealTypeModel.id }
