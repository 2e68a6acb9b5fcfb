package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * A recipe the text-to-food search found for a piece of the user's text, with the same match
 * flags as [FoodTallariaItem]: the text it was found for, whether its quantity and serving were
 * matched and whether the user changed the row.
 */
class RecipeTallaria(
    recipe: Recipe,
    var originalInput: String = "",
    var matchTypeQuantity: Boolean = true,
    var matchTypeServing: Boolean = true,
    var hasChanged: Boolean = false
) : Recipe(
    recipe.uid,
    recipe.uniqueID,
    recipe.mealUID,
    recipe.name,
    recipe.registrationDate,
    recipe.isEaten,
    recipe.order,
    recipe.category,
    recipe.country,
    recipe.firestoreId,
    recipe.isCreatedByUser,
    recipe.isFavorite,
    recipe.objectId,
    recipe.selectedNumberOfServingsRaw,
    recipe.totalServingSize,
    recipe.servingsCustom,
    recipe.servings,
    recipe.nutritionLabel,
    recipe.selectedNumberOfServingType,
    recipe.brand,
    recipe.cookingState,
    recipe.selectedCokkingState,
    recipe.isVerified,
    recipe.isGeneratedByAI,
    recipe.pictureUrl,
    recipe.macroType,
    recipe.source,
    ArrayList(recipe.foods),
    recipe.servingsPerRecipe,
    recipe.isGeassRecipe,
    recipe.isPlanSyncShare,
    recipe.recipeTags.toList(),
    recipe.repetitiveRegularItemUID
)
