/*
 * Holds the general search's food and recipe hits as raw JSON objects and turns the food hits into
 * Food items. fetchFoods reads each hit through two private JsonObject helpers that give null for
 * absent or wrongly typed values, builds a nutrition label, chooses the servings and fills a new
 * Food, with fixed defaults for every field a hit does not carry. Recipe hits and the total are
 * only held here.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.google.gson.JsonObject
import java.util.Date
import java.util.UUID

/**
 * Body of the general search (POST elastic/general-search): the food and recipe hits, as the
 * search engine stores them, and how many there are. [fetchFoods] turns the food hits into foods.
 */
data class GeneralSearchResponse(
    val foods: List<JsonObject> = emptyList(),
    val recipes: List<JsonObject> = emptyList(),
    val total: Int = 0
) {

    /**
     * The food hits as foods of [country] in [language]. A hit gives its nutrients per 100 g
     * (the base serving) and optionally a household serving ("servingName" of "servingGrams" g),
     * which becomes the selected serving. Hits without an id or a name are skipped.
     */
    fun fetchFoods(country: String, language: String): List<Food> = foods.mapNotNull { hit ->
        val objectId = hit.string("objectId") ?: hit.string("id") ?: return@mapNotNull null
        val name = hit.string("name") ?: return@mapNotNull null
        // The four main nutrients fall back to 0.0 when absent or not numeric, while fiber, sugars
        // and sodium stay null, so a missing value stays distinct from zero.
        val label = NutritionLabel(
            calories = hit.number("calories") ?: 0.0,
            proteins = hit.number("proteins") ?: 0.0,
            fats = hit.number("fats") ?: 0.0,
            carbs = hit.number("carbs") ?: 0.0,
            fiber = hit.number("fiber"),
            sugars = hit.number("sugars"),
            sodium = hit.number("sodium")
        )
        val base = Serving("100 g", 100.0, "g", Serving.DEFAULT_TYPE, false)
        // A household serving exists only when both servingName and a numeric servingGrams are
        // present; a name without grams leaves only the base serving.
        val household = hit.string("servingName")?.let { servingName ->
            hit.number("servingGrams")?.let { grams -> Serving(servingName, grams, "g", Serving.DEFAULT_TYPE, true) }
        }
        // Exactly one serving ends up selected. For example, servingName "1 cup" with servingGrams
        // 240 gives [1 cup 240 g selected, 100 g]; without it, the list is just a selected copy of
        // the base.
        val servings = if (household != null) listOf(household, base) else listOf(base.copy(selected = true))
        // uniqueID is random on every call, so converting the same hit twice yields distinct
        // items; selectedSize follows the household grams (240 above), else 100.
        Food(
            uid = 0,
            uniqueID = UUID.randomUUID().toString(),
            mealUID = "",
            name = name,
            registrationDate = Date(),
            isEaten = false,
            order = 0,
            category = hit.string("category") ?: "",
            country = country,
            firestoreId = null,
            isCreatedByUser = false,
            isFavorite = false,
            objectId = objectId,
            selectedNumberOfServingsRaw = "1",
            servingUnit = "g",
            totalServingName = "100 g",
            totalServingSize = 100.0,
            servingsCustom = emptyList(),
            servings = servings,
            nutritionLabel = label,
            selectedNumberOfServingType = "number",
            language = language,
            isGeneratedByAI = false,
            pictureUrl = hit.string("pictureUrl"),
            macroType = null,
            barCodes = hit.get("barCodes")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { code -> code.takeIf { it.isJsonPrimitive }?.asString } ?: emptyList(),
            brand = hit.string("brand") ?: "",
            cookingState = null,
            isPurchased = false,
            isVerified = true,
            selectedCokkingState = "",
            shoppingCategory = hit.string("category") ?: "",
            sizeConversionFactor = 1.0,
            recipeUID = null,
            tropicalizedName = null,
            selectedSize = household?.quantityGrams ?: 100.0,
            energyUnit = "kcal",
            isGeneric = true,
            repetitiveRegularItemUID = null,
            source = "database",
            parentObjectID = null
        )
    }

    /**
     * Null when the key is missing or holds an object, array or JSON null; a numeric primitive
     * comes back as its text.
     */
    private fun JsonObject.string(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString

    /**
     * Only numeric primitives count: a quoted "12" gives null and so falls back to the defaults
     * above.
     */
    private fun JsonObject.number(key: String): Double? =
        get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble
}
