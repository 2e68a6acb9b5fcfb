package com.dalrivo.technologies.Draleto.refactor.data.local.models.shoppingList

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.ServingModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.io.Serializable
import java.util.Date

/**
 * A row of the ShoppingListItemModel table: one product of the user's ([userID]) shopping list,
 * with the food's values, its servings in their stored form, the amount texts' inputs
 * (unitsDescrip, totalSizeDescrip) and the product picture (imageUrl, added in schema 49).
 */
@Keep
data class ShoppingListItemModel(
    val uid: Int,
    val uniqueID: String,
    val mealUID: String,
    val name: String,
    val registrationDate: Date,
    val isEaten: Boolean,
    val order: Int,
    val category: String,
    val country: String,
    val firestoreId: String?,
    val isCreatedByUser: Boolean,
    val isFavorite: Boolean,
    val objectId: String,
    val selectedNumberOfServingsRaw: String,
    val selectedNumberOfServingType: String,
    val servingUnit: String,
    val totalServingName: String,
    val totalServingSize: Double,
    val servingsCustom: List<ServingModel>,
    val servings: List<ServingModel>,
    val nutritionLabel: NutritionLabel,
    val barCodes: List<String>,
    val brand: String,
    val cookingState: String?,
    val isPurchased: Boolean,
    val isVerified: Boolean?,
    val selectedCokkingState: String,
    val shoppingCategory: String,
    val sizeConversionFactor: Double,
    val recipeUID: Int?,
    val unitsDescrip: Double,
    val totalSizeDescrip: Double,
    val userID: String,
    val energyUnit: String,
    val language: String,
    val imageUrl: String
) : Serializable
