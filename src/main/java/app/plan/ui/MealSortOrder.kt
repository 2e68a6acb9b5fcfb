package app.plan.ui

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType

/**
 * The day's meals in the order the user eats them (MealType.comparatorMealsOrder: each meal's own
 * order, else its type's default order, read with [context]).
 */
fun DailyRecord.fetchMealSort(context: Context): List<Meal> =
    mealProgress.meals.sortedWith(MealType.comparatorMealsOrder(context))
