package app.meals

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlin.reflect.KClass

/**
 * The meal of these whose class is [type] (Breakfast, Lunch, ... each meal type is its own Meal
 * subclass); null when the day has none.
 */
fun List<Meal>.findMealOfType(type: KClass<out Meal>): Meal? = firstOrNull { it::class == type }
