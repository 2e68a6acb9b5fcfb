package app.coroutines

import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

class MealSimilarity(
    private val sharedPreferencesDraleto: AppPreferences
) {

    /**
     * Returns the share of meal2's eaten items whose lowercase name also appears in meal1. With
     * meal2 [a, c, d] and meal1 [a, b] the result is 1/3. Duplicates in meal2 count only in the
     * denominator. No eaten items in meal2 gives 0/0, which is NaN.
     */
    fun similarity(meal1: Meal, meal2: Meal): Float {
        // Get the list of eaten meal items from meal1 and convert to lowercase
        val meal1ItemNames = meal1.fetchMealItems()
            .filter { it.isEaten }
            .map { it.name.lowercase().also { name -> println("name $name") } }

        // Get the list of eaten meal items from meal2 and convert to lowercase
        val meal2ItemNames = meal2.fetchMealItems()
            .filter { it.isEaten }
            .map { it.name.lowercase().also { name -> println("name $name") } }

        // Find the intersection of meal item names between meal1 and meal2
        val intersection = meal1ItemNames.intersect(meal2ItemNames.toSet())

        // Calculate the similarity ratio based on the percentage of shared meal items
        return intersection.size.toFloat() / meal2ItemNames.size
    }

    /** The app's preferences the similarity was made with (the user's repetitive meals are read from them). */
    val preferences: AppPreferences
        get() = sharedPreferencesDraleto

    companion object {
        /** The share of [meal2]'s eaten items whose name is in [meal1] ([similarity]). */
        fun score(meal1: Meal, meal2: Meal): Float =
            MealSimilarity(AppPreferences(com.dalrivo.technologies.Draleto.refactor.DraletoApplication.appContext)).similarity(meal1, meal2)
    }
}
