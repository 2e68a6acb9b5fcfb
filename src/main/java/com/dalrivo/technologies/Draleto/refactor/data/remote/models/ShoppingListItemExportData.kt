package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One line of the shopping-list export (ShoppingListItem.toShoppingListExportData): the food's
 * name as the user's country calls it, its brand, the amount to buy as the list reads it out
 * ("500 g of rice") and the code of its shopping category, by which the export groups the lines.
 */
@Keep
data class ShoppingListItemExportData(
    val tropicalizedName: String,
    val brand: String,
    val textToSpeak: String,
    val categoryShopping: String
) : Serializable
