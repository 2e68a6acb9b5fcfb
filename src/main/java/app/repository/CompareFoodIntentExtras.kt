package app.repository

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

// Typed reads (API 33 and later) of the extras the food comparison is opened with.

/** The item to add to the comparison (ADD_COMPARE_MEAL_ITEM); null when absent. */
val Intent.getAddCompareMealItem: MealItem?
    get() = getSerializableExtra("ADD_COMPARE_MEAL_ITEM", MealItem::class.java)

/** The foods of a comparison saved before (COMPARE_FOOD_ITEMS_SAVED); null when absent. */
val Intent.getCompareFoodItemsSaved: ArrayList<*>?
    get() = getSerializableExtra("COMPARE_FOOD_ITEMS_SAVED", ArrayList::class.java)

/** Whether the comparison was opened from Tallaria (COMPARE_FOOD_IS_FROM_TALLARIA); null when absent. */
val Intent.isCompareFoodFromTallaria: Boolean?
    get() = getSerializableExtra("COMPARE_FOOD_IS_FROM_TALLARIA", java.lang.Boolean::class.java) as Boolean?
