package constants

import android.content.Context
import java.util.Locale

/**
 * The meal outside the day's five (id 998): where loose ingredients and extra calories go
 * (Meal.createDummyMealIngredients).
 */
object ExtraMealType {
    const val EXTRA_CALORIES = 998

    /**
     * The name of this meal in the language of [context]: Spanish "Ingredientes", otherwise
     * "Ingredients", as MealType names that meal.
     */
    @JvmStatic
    fun fetchMealName(context: Context): String {
        val locales = context.resources.configuration.locales
        val language = if (locales.isEmpty) Locale.getDefault().language else locales[0].language
        return if (language == "es") "Ingredientes" else "Ingredients"
    }
}
