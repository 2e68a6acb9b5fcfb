package com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import java.util.Locale

/**
 * Builds the shopping list from the foods of the planned days: each food becomes a list item
 * ([mapFood]), the same product planned several times is bought once with the amounts added up,
 * and the items are grouped by the shopping section of their category (ShoppingListItem.classifyFood).
 */
object ShoppingListBuilder {

    /**
     * The food as a shopping list item: its values, the number of servings planned (unitsDescrip)
     * and the amount in grams or millilitres they make (totalSizeDescrip), with its picture.
     */
    fun mapFood(food: Food): ShoppingListItem = ShoppingListItem(
        uid = food.uid,
        uniqueID = food.uniqueID,
        mealUID = food.mealUID,
        name = food.name,
        registrationDate = food.registrationDate,
        isEaten = food.isEaten,
        order = food.order,
        category = food.category,
        country = food.country,
        firestoreId = food.firestoreId,
        isCreatedByUser = food.isCreatedByUser,
        isFavorite = food.isFavorite,
        objectId = food.objectId,
        selectedNumberOfServingsRaw = food.selectedNumberOfServingsRaw,
        selectedNumberOfServingType = food.selectedNumberOfServingType,
        servingUnit = food.servingUnit,
        totalServingName = food.totalServingName,
        totalServingSize = food.totalServingSize,
        servingsCustom = food.servingsCustom,
        servings = food.servings,
        nutritionLabel = food.nutritionLabel,
        barCodes = food.barCodes,
        brand = food.brand,
        cookingState = food.cookingState,
        isPurchased = food.isPurchased,
        isVerified = food.isVerified,
        selectedCokkingState = food.selectedCokkingState,
        shoppingCategory = food.shoppingCategory,
        sizeConversionFactor = food.sizeConversionFactor,
        recipeUID = food.recipeUID,
        tropicalizedName = food.tropicalizedName,
        language = food.language,
        energyUnit = food.energyUnit,
        unitsDescrip = food.selectedNumberOfServing,
        totalSizeDescrip = food.selectedServingSizePerSelectedNumberOfServings,
        imageUrl = food.pictureUrl.orEmpty()
    ).also { it.times = 1 }

    /** The product [item] stands for: its objectId (else its name) and the unit it is bought in. */
    fun productKey(item: ShoppingListItem): String =
        item.objectId.ifEmpty { item.name.trim().lowercase(Locale.ROOT) } + "|" + item.selectedServing.unit.lowercase(Locale.ROOT)

    /**
     * The items of [foods] by shopping section (in the order the sections first appear): foods of
     * the same product (same objectId, or the same name when it has none) and the same unit are
     * one item whose servings, amount and times are the sums of theirs.
     */
    fun fetchShoppingListFoods(foods: List<Food>, context: Context): LinkedHashMap<String, List<ShoppingListItem>> {
        val merged = LinkedHashMap<String, ShoppingListItem>()
        for (food in foods) {
            val item = mapFood(food)
            val key = productKey(item)
            val existing = merged[key]
            if (existing == null) {
                merged[key] = item
            } else {
                existing.unitsDescrip += item.unitsDescrip
                existing.totalSizeDescrip += item.totalSizeDescrip
                existing.times += 1
                // Bought once: it counts as bought only when every planned copy was.
                existing.isPurchased = existing.isPurchased && item.isPurchased
            }
        }
        val sections = LinkedHashMap<String, List<ShoppingListItem>>()
        for (item in merged.values) {
            val section = item.classifyFood(context)
            sections[section] = sections[section].orEmpty() + item
        }
        return sections
    }
}
