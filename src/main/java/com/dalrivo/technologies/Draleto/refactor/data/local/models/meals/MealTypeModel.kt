package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import java.io.Serializable

/**
 * The stored form of MealType (the mealType column of a meal row): the type id (0 breakfast to 4
 * dinner), its Spanish base name, its place in the day and its base share of the day's calories.
 */
@Keep
data class MealTypeModel(
    val id: Int,
    val name: String,
    val order: Int,
    val baseProportion: Double
) : Serializable {

    fun toMealType(): MealType = MealType(
        id = id,
        name = name,
        order = order,
        baseProportion = baseProportion
    )
}
