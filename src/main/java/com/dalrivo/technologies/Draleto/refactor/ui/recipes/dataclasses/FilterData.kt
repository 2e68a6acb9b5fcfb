package com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.io.Serializable
import java.util.Calendar
import kotlin.math.roundToInt
import units.UnitConverter

/**
 * The recipe filter of the recipes tab and of the meal suggestions: a calorie range for one
 * serving, a maximum preparation time in minutes and the selectable recipe tags. Two filters are
 * equal when all three are equal, which is how the For You header tells the recommended filter
 * apart from one the user changed.
 */
data class FilterData(
    var rangeCalories: Pair<Double, Double> = Pair(0.0, 1000.0),
    var timeDuration: Int = 60,
    var recipeTags: ArrayList<RecipeTagsForRecycler> = ArrayList(),
    /** Recipe-service tag of the meal the filter was built for ("breakfast", "lunch", ...). */
    var mealTag: String? = null
) : Serializable {

    /** The meal a suggestion is made for: [uid] as the planner names it, [index] its meal slot. */
    enum class SuggestedMeal(val uid: String, val index: Int, val recipeTag: String) {
        BREAKFAST("BREAKFAST", 0, "breakfast"),
        MIDMORNING("MIDMORNING", 1, "midmorning"),
        LUNCH("LUNCH", 2, "lunch"),
        MIDAFTERNOON("MIDAFTERNOON", 3, "midAfternoon"),
        DINNER("DINNER", 4, "dinner");
    }

    /** Enabled tags only. */
    val enabledTags: List<RecipeTagsForRecycler> get() = recipeTags.filter { it.isEnabled }

    /**
     * Number of chips the filter shows: the calorie range, the time and one per enabled tag.
     */
    fun totalItems(): Int = 2 + enabledTags.size

    /**
     * Fills [recipeTags] with every tag of the five filter sections, names in the user's language.
     * Tags already present keep their state; vegan users start with their diet tag on (the user
     * holds no vegetarian flag).
     */
    fun initTagList(user: User, context: Context) {
        val spanish = user.language.equals("ES", ignoreCase = true)
        val previous = recipeTags.associateBy { it.tagKey }
        val tags = ArrayList<RecipeTagsForRecycler>()
        for ((key, type, names) in TAGS) {
            val name = if (spanish) names.second else names.first
            val old = previous[key]
            val enabled = old?.isEnabled ?: (key == mealTag || (key == "vegan" && user.isVegan))
            tags.add(RecipeTagsForRecycler(key, name, type, enabled))
        }
        recipeTags = tags
    }

    /**
     * Title of the For You header: the meal the filter was built for, or a general title.
     */
    fun fetchTitleHeader(user: User, context: Context): String {
        val spanish = user.language.equals("ES", ignoreCase = true)
        val meal = TAGS.firstOrNull { it.first == mealTag }?.third
        return when {
            meal == null -> if (spanish) "Recetas para ti" else "Recipes for you"
            spanish -> "Recetas para ${meal.second.lowercase()}"
            else -> "Recipes for ${meal.first.lowercase()}"
        }
    }

    /**
     * Title and chip labels of the recommended filter: the calorie range with the user's energy
     * unit, the time and the enabled tag names.
     */
    fun fetchLabelsDefault(user: User, dailyRecord: DailyRecord, context: Context): Pair<String, List<String>> {
        val labels = ArrayList<String>()
        val unit = if (user.preferences?.metricPreferences?.isKj() == true) "kJ" else "kcal"
        val factor = if (unit == "kJ") UnitConverter.KJ_PER_KCAL else 1.0
        val min = (rangeCalories.first * factor).roundToInt()
        val max = (rangeCalories.second * factor).roundToInt()
        labels.add("$min - $max $unit")
        labels.add("< $timeDuration min")
        enabledTags.forEach { tag -> tag.itemName?.let { labels.add(it) } }
        return Pair(fetchTitleHeader(user, context), labels)
    }

    companion object {
        private const val serialVersionUID = 1L

        private val TAGS: List<Triple<String, String, Pair<String, String>>> = listOf(
            Triple("breakfast", "Especiales", "Breakfast" to "Desayuno"),
            Triple("midmorning", "Especiales", "Mid-morning" to "Media mañana"),
            Triple("lunch", "Especiales", "Lunch" to "Almuerzo"),
            Triple("midAfternoon", "Especiales", "Mid-afternoon" to "Media tarde"),
            Triple("dinner", "Especiales", "Dinner" to "Cena"),
            Triple("pre_workout", "Especiales", "Pre-workout" to "Pre entreno"),
            Triple("post_workout", "Especiales", "Post-workout" to "Post entreno"),
            Triple("sandwich", "Especiales", "Sandwich" to "Sandwichs"),
            Triple("tortillas", "Especiales", "Tortilla" to "Tortillas"),
            Triple("shakes", "Especiales", "Shakes" to "Batidos"),
            Triple("dessert", "Especiales", "Dessert" to "Postre"),
            Triple("salad", "Especiales", "Salad" to "Ensalada"),
            Triple("accompaniment", "Especiales", "Side dish" to "Acompañamiento"),
            Triple("sauces_dressings", "Especiales", "Sauces and dressings" to "Salsas y aderezos"),
            Triple("soups_creams", "Especiales", "Soups and creams" to "Sopas y cremas"),
            Triple("vegan", "Preferencias Alimentarias", "Vegan" to "Vegano"),
            Triple("vegetarian", "Preferencias Alimentarias", "Vegetarian" to "Vegetariano"),
            Triple("gluten_free", "Preferencias Alimentarias", "Gluten free" to "Sin gluten"),
            Triple("lactose_free", "Preferencias Alimentarias", "Lactose free" to "Sin lactosa"),
            Triple("sea_food_free", "Preferencias Alimentarias", "Seafood free" to "Sin mariscos"),
            Triple("sweet", "Sabores", "Sweet" to "Dulce"),
            Triple("salty", "Sabores", "Salty" to "Salado"),
            Triple("spicy", "Sabores", "Spicy" to "Picante"),
            Triple("stove", "Herramientas", "Stove" to "Cocina"),
            Triple("microwave", "Herramientas", "Microwave" to "Microondas"),
            Triple("oven", "Herramientas", "Oven" to "Horno"),
            Triple("airfryer", "Herramientas", "Air fryer" to "Freidora de aire"),
            Triple("no_cook", "Herramientas", "No cooking" to "Sin cocción"),
            Triple("fastest", "Atributos", "15 min" to "15 min"),
            Triple("high_fiber", "Atributos", "High fiber" to "Alto en fibra"),
            Triple("high_protein", "Atributos", "High protein" to "Alto en proteína"),
            Triple("low_sugar", "Atributos", "Low sugar" to "Bajo en azúcar"),
            Triple("low_cal", "Atributos", "Low calorie" to "Bajo en calorías"),
            Triple("lowfat", "Atributos", "Low fat" to "Bajo en grasas"),
            Triple("low_sodium", "Atributos", "Low sodium" to "Bajo en sodio"),
            Triple("easy_prep", "Atributos", "Easy to prepare" to "Fácil preparación"),
            Triple("keto", "Atributos", "Keto" to "Keto"),
            Triple("low_carb", "Atributos", "Low carb" to "Bajo en carbohidratos")
        )

        /**
         * The meal to suggest recipes for. A [pendingPosition] (a meal slot chosen on the plan)
         * wins; otherwise the meal is picked from the time of day.
         */
        fun calculateMealToSuggest(user: User, pendingPosition: Int? = null): SuggestedMeal? {
            if (pendingPosition != null) {
                return SuggestedMeal.entries.firstOrNull { it.index == pendingPosition }
            }
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            return when {
                hour < 10 -> SuggestedMeal.BREAKFAST
                hour < 12 -> SuggestedMeal.MIDMORNING
                hour < 15 -> SuggestedMeal.LUNCH
                hour < 19 -> SuggestedMeal.MIDAFTERNOON
                else -> SuggestedMeal.DINNER
            }
        }

        /**
         * The filter recommended for the next meal of [dailyRecord]: its calorie target give or
         * take 20 %, up to 30 minutes (60 for lunch and dinner) and the meal's own tag enabled.
         */
        fun buildFilterRecommended(dailyRecord: DailyRecord, user: User, context: Context): FilterData {
            val suggested = calculateMealToSuggest(user)
            val meals: List<Meal> = dailyRecord.mealProgress.meals
            val meal = meals.firstOrNull {
                runCatching { it.fetchMealTagToRecipeService }.getOrNull() == suggested?.recipeTag
            } ?: meals.firstOrNull()
            val target = meal?.targetCalories ?: 500.0
            val range = Pair((target * 0.8).roundToInt().toDouble(), (target * 1.2).roundToInt().toDouble())
            val time = if (suggested == SuggestedMeal.LUNCH || suggested == SuggestedMeal.DINNER) 60 else 30
            val tag = meal?.let { runCatching { it.fetchMealTagToRecipeService }.getOrNull() } ?: suggested?.recipeTag
            val filter = FilterData(range, time, ArrayList(), tag)
            filter.initTagList(user, context)
            return filter
        }
    }
}
