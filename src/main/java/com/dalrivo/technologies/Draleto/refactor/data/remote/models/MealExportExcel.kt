package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One meal of the plan export (Meal.toMealExportExcel): its name in the user's language, its items
 * and the totals of all of them, eaten or not.
 */
@Keep
data class MealExportExcel(
    val name: String,
    val items: ArrayList<MealItemExportExcel>,
    val calories: Double,
    val proteins: Double,
    val carbs: Double,
    val fats: Double
) : Serializable
