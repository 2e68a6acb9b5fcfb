package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerMealItem
import java.io.Serializable

/**
 * A row of the LocalizedPlannerFood table: a food the meal planner may place, with its nutrients per
 * gram, the meals it may go in, its names by language and its serving settings. The planner host
 * sends the same shape (MealItemPlannerGeneratorAdapter reads it with Gson), and the table's columns
 * are these properties in this order (see TableSpecs and the version 26 migration).
 */
@Keep
data class LocalizedPlannerFood(
    val uniqueID: String,
    val caloriesPerGram: Double,
    val carbsPerGram: Double,
    val category: String,
    val cookingState: String,
    val fatPerGram: Double,
    val fatSatPerGram: Double,
    val fatTransPerGram: Double,
    val fiberPerGram: Double,
    val firestoreDocId: String,
    val iconURL: String,
    val includeInBreakfast: Boolean,
    val includeInDinner: Boolean,
    val includeInLunch: Boolean,
    val includeInMidAftertoon: Boolean,
    val includeInMidMorning: Boolean,
    val isVisible: Boolean,
    val macroType: String,
    val name: List<LocalizedFoodName>,
    val neverWith: List<String>,
    val onlyWith: List<String>,
    val plannerCategory: String,
    val proteinPerGram: Double,
    val recommendations: List<FoodRecommendation>,
    val servingSettings: List<ServingSetting>,
    val sizeConvertionFactor: Double,
    val sodiumPerGram: Double,
    val sugarsPerGram: Double,
    val energyUnit: String,
    val orderSelected: Int,
    val selectedSize: Double?
) : PlannerMealItem, Serializable {
    /** Whether the planner marked this food as recommended; stored in its own column. */
    var isRecomended: Boolean = false

    /** The name for [language] (compared without case), else the first name, else "". */
    fun nameFor(language: String): String =
        (name.firstOrNull { it.language.equals(language, ignoreCase = true) } ?: name.firstOrNull())?.name ?: ""
}

/** One localized name of a planner food: the plain name and its regional ("tropicalized") form. */
@Keep
data class LocalizedFoodName(
    val language: String,
    val name: String,
    val tropicalizedName: String?
) : Serializable

/**
 * One recommendation attached to a planner food, as the planner host sends it: a kind and the value
 * it recommends (kept as the host's text).
 */
@Keep
data class FoodRecommendation(
    val type: String,
    val value: String
) : Serializable
