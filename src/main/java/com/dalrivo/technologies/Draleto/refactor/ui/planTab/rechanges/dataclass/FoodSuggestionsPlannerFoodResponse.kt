package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodRecommendation
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedFoodName
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.ServingSetting
import java.io.Serializable

/**
 * One suggested food of a food-suggestion answer (postFoodsSuggestions, postFoodSuggestionsModel),
 * read with Gson from the host's JSON: the planner food's fields, any of which the host may leave
 * out. [toLocalizedPlannerFood] makes it the planner food the app stores and shows.
 */
@Keep
data class FoodSuggestionsPlannerFoodResponse(
    val uniqueID: String? = null,
    val caloriesPerGram: Double? = null,
    val carbsPerGram: Double? = null,
    val category: String? = null,
    val cookingState: String? = null,
    val fatPerGram: Double? = null,
    val fatSatPerGram: Double? = null,
    val fatTransPerGram: Double? = null,
    val fiberPerGram: Double? = null,
    val firestoreDocId: String? = null,
    val iconURL: String? = null,
    val includeInBreakfast: Boolean? = null,
    val includeInDinner: Boolean? = null,
    val includeInLunch: Boolean? = null,
    val includeInMidAftertoon: Boolean? = null,
    val includeInMidMorning: Boolean? = null,
    val isVisible: Boolean? = null,
    val macroType: String? = null,
    val name: List<LocalizedFoodName>? = null,
    val neverWith: List<String>? = null,
    val onlyWith: List<String>? = null,
    val plannerCategory: String? = null,
    val proteinPerGram: Double? = null,
    val recommendations: List<FoodRecommendation>? = null,
    val servingSettings: List<ServingSetting>? = null,
    val sizeConvertionFactor: Double? = null,
    val sodiumPerGram: Double? = null,
    val sugarsPerGram: Double? = null,
    val energyUnit: String? = null,
    val orderSelected: Int? = null,
    val selectedSize: Double? = null,
    val isRecomended: Boolean? = null
) : Serializable {

    /**
     * The suggestion as a planner food: missing nutrients count as 0, missing flags as false
     * (isVisible as true), missing lists as empty, a missing energy unit as "kcal"; the firestore
     * id doubles as the unique id when the host sends none.
     */
    fun toLocalizedPlannerFood(): LocalizedPlannerFood {
        val docId = firestoreDocId ?: uniqueID ?: ""
        return LocalizedPlannerFood(
            uniqueID ?: docId,
            caloriesPerGram ?: 0.0,
            carbsPerGram ?: 0.0,
            category ?: "",
            cookingState ?: "",
            fatPerGram ?: 0.0,
            fatSatPerGram ?: 0.0,
            fatTransPerGram ?: 0.0,
            fiberPerGram ?: 0.0,
            docId,
            iconURL ?: "",
            includeInBreakfast ?: false,
            includeInDinner ?: false,
            includeInLunch ?: false,
            includeInMidAftertoon ?: false,
            includeInMidMorning ?: false,
            isVisible ?: true,
            macroType ?: "",
            name ?: emptyList(),
            neverWith ?: emptyList(),
            onlyWith ?: emptyList(),
            plannerCategory ?: category ?: "",
            proteinPerGram ?: 0.0,
            recommendations ?: emptyList(),
            servingSettings ?: emptyList(),
            sizeConvertionFactor ?: 1.0,
            sodiumPerGram ?: 0.0,
            sugarsPerGram ?: 0.0,
            energyUnit ?: "kcal",
            orderSelected ?: 0,
            selectedSize
        ).also { it.isRecomended = isRecomended ?: false }
    }
}
