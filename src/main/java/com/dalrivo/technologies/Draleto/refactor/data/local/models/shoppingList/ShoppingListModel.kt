package com.dalrivo.technologies.Draleto.refactor.data.local.models.shoppingList

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShoppingList
import java.io.Serializable
import java.util.Date

/** The stored form of ShoppingList (columns needsUpdate, startDate, endDate of the user table). */
@Keep
data class ShoppingListModel(
    val needsUpdate: Boolean,
    val startDate: Date,
    val endDate: Date
) : Serializable {
    fun toShoppingList(): ShoppingList = ShoppingList(needsUpdate, startDate, endDate)
}
