package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProportions
import java.io.Serializable
import java.util.Date

/** The stored form of Diet (columns of the user table, see Diet for the meaning of each). */
@Keep
data class DietModel(
    val creationDate: Date,
    val isPlannerOn: Boolean,
    val requireUpdatePlan: Boolean,
    val plannerSuggestionType: Int,
    val isUsingEquivalentServingSizes: Boolean,
    val numberOfMeals: Int,
    val goal: String,
    val targetWeight: Double,
    val initialWeight: Double,
    val weightChangeVelocity: String,
    var selectedMealTypes: List<Int>,
    val mealProportions: List<MealProportions>,
    val mealVarietyLevel: String?,
    val phaseStartDateUTC: Date?
) : Serializable {

    /** The meal types of the diet (0 breakfast, 1 mid-morning, 2 lunch, 3 mid-afternoon, 4 dinner). */
    var selectMealTypes: List<Int>
        get() = selectedMealTypes
        set(value) {
            selectedMealTypes = value
        }

    fun toDiet(): Diet = Diet(
        creationDate, isPlannerOn, requireUpdatePlan, plannerSuggestionType, isUsingEquivalentServingSizes,
        numberOfMeals, goal, targetWeight, initialWeight, weightChangeVelocity, ArrayList(selectedMealTypes),
        ArrayList(mealProportions), mealVarietyLevel, phaseStartDateUTC
    )
}
