package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/** The stored form of QuickItem (table QuickItemModel; the order is kept in column mOrder). */
@Keep
data class QuickItemModel(
    val uniqueID: String,
    val mealUID: String,
    val name: String,
    val registrationDate: Date,
    val isEaten: Boolean,
    val mOrder: Int,
    val calories: Double,
    val proteins: Double?,
    val carbs: Double?,
    val fats: Double?
) : Serializable {
    fun toQuickItem(): QuickItem =
        QuickItem(0, uniqueID, mealUID, name, registrationDate, isEaten, mOrder, calories, proteins, carbs, fats)
}
