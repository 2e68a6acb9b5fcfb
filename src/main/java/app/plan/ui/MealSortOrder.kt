package app.plan.ui

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The day's meals in the order the user eats them (each meal's order, as MealProportions.fetchOrder
 * gave it from the user's meal set-up when the meal was made; meals without one come last, by
 * type). [context] is the one the rows pass; the stored orders already hold what it was needed for.
 */
@Suppress("UNUSED_PARAMETER")
fun DailyRecord.fetchMealSort(context: Context): List<Meal> =
    mealProgress.meals.sortedWith(compareBy<Meal>({ it.order ?: Int.MAX_VALUE }, { it.mealTypeModel.id }))
