package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.toServingModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import units.UnitConverter

/*
 * What the meal planner does to the items it puts in a meal (Meal.setPlannerFoodSetting) and the
 * stored forms of the items (Meal.toMealPlanSyncRequest). They take the user or the stored rows,
 * so they live beside Meal rather than in the item classes.
 */

/**
 * Serving sizes of the English database's protein foods come in ounces: for a user who does not
 * use imperial units the size is turned into grams, the unit the nutrition labels refer to. Sizes
 * in grams or ml, and imperial users, are left as they are.
 */
fun Serving.fetchServingInGramsFromOunceForProteins(preferences: Preferences, databaseLanguage: String) {
    if (measure.lowercase() != "oz") return
    if (preferences.metricPreferences.isImperialMassVolume()) return
    quantityGrams *= UnitConverter.GRAMS_PER_OUNCE
    measure = "g"
}

/**
 * An ingredient of a planner recipe is listed by weight: its base serving (grams or ml) is
 * selected and the amount kept, so the recipe shows "120 g" rather than a counted serving.
 */
fun Food.fetchListServingIngredientsPlanner(user: User) {
    addBasicServings()
    val base = (servingsCustom + servings).firstOrNull { it.validateIfItIsServingsDefault() } ?: return
    if (!selectedServing.validateIfItIsServingsDefault()) selectServingKeepingAmount(base)
}

/**
 * Sets up the servings of a planner food that came from the general search: the base serving
 * is added when missing; with preferCountedServing the first counted serving ("1 egg") is
 * selected, keeping the amount, when the food has one; an ingredient (isIngredient) is listed
 * by weight instead. An imperial user keeps the same servings (the amounts are converted when
 * shown).
 */
fun PlannerFood.fetchListServingFromGeneralSearchV3(user: User, isIngredient: Boolean, preferCountedServing: Boolean) {
    addBasicServings()
    val all = servingsCustom + servings
    val target = if (isIngredient) {
        all.firstOrNull { it.validateIfItIsServingsDefault() }
    } else if (preferCountedServing) {
        all.firstOrNull { !it.validateIfItIsServingsDefault() }
    } else null
    if (target != null && target !== selectedServing) selectServingKeepingAmount(target)
}

/** The stored form of this food (a FoodModel row). */
fun Food.toFoodModel(): FoodModel = FoodModel(
    uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId, isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, servingUnit, totalServingName, totalServingSize, servingsCustom.map { it.toServingModel() }, servings.map { it.toServingModel() }, nutritionLabel, selectedNumberOfServingType, language, isGeneratedByAI, pictureUrl, macroType, barCodes, brand, cookingState, isPurchased, isVerified, selectedCokkingState, shoppingCategory, sizeConversionFactor, recipeUID, tropicalizedName, selectedSize, energyUnit, isGeneric, repetitiveRegularItemUID, source, parentObjectID
)

/** The stored form of this recipe (a RecipeModel row). */
fun Recipe.toRecipeModel(): RecipeModel = RecipeModel(
    uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId, isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, totalServingSize, servingsCustom.map { it.toServingModel() }, servings.map { it.toServingModel() }, nutritionLabel, selectedNumberOfServingType, brand, cookingState, selectedCokkingState, isVerified, isGeneratedByAI, pictureUrl, macroType, source, foods.map { it.toFoodModel() }, servingsPerRecipe, isGeassRecipe, isPlanSyncShare, recipeTags, repetitiveRegularItemUID
)

/** The stored form of this planner food (a PlannerFoodModel row). */
fun PlannerFood.toPlannerFoodModel(): PlannerFoodModel = PlannerFoodModel(
    uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId, isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, servingUnit, totalServingName, totalServingSize, servingsCustom.map { it.toServingModel() }, servings.map { it.toServingModel() }, nutritionLabel, selectedNumberOfServingType, language, brand, cookingState, selectedCokkingState, neverWith, onlyWith, imgURL
)
