package mealactions

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/** Told when a meal item card (MealItemComposables.MealItemCard) is tapped. */
fun interface MealItemListener {
    fun onMealItemClicked(mealItem: MealItem)
}
