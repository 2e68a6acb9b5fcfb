package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food

/**
 * A food the text-to-food search found for a piece of the user's text: the food with its quantity,
 * the text it was found for ([originalInput]), whether the quantity and the serving the text named
 * were matched ([matchTypeQuantity], [matchTypeServing]; an unmatched one asks the user to check
 * the row), whether the user changed the row ([hasChanged]) and whether it comes from the
 * restaurants of the app's database ([restaurantsFromDraleto]).
 */
class FoodTallariaItem(
    food: Food,
    var originalInput: String = "",
    var matchTypeQuantity: Boolean = true,
    var matchTypeServing: Boolean = true,
    var hasChanged: Boolean = false,
    var restaurantsFromDraleto: Boolean = false
) : Food(
    food.uid,
    food.uniqueID,
    food.mealUID,
    food.name,
    food.registrationDate,
    food.isEaten,
    food.order,
    food.category,
    food.country,
    food.firestoreId,
    food.isCreatedByUser,
    food.isFavorite,
    food.objectId,
    food.selectedNumberOfServingsRaw,
    food.servingUnit,
    food.totalServingName,
    food.totalServingSize,
    food.servingsCustom,
    food.servings,
    food.nutritionLabel,
    food.selectedNumberOfServingType,
    food.language,
    food.isGeneratedByAI,
    food.pictureUrl,
    food.macroType,
    food.barCodes,
    food.brand,
    food.cookingState,
    food.isPurchased,
    food.isVerified,
    food.selectedCokkingState,
    food.shoppingCategory,
    food.sizeConversionFactor,
    food.recipeUID,
    food.tropicalizedName,
    food.selectedSize,
    food.energyUnit,
    food.isGeneric,
    food.repetitiveRegularItemUID,
    food.source,
    food.parentObjectID
)
