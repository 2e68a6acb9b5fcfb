package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import androidx.annotation.Keep
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerMealItem
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * A recipe as the search engine stores it (the "_source" of a hit) and as the planner and the
 * recipe-replacement answers send it: it names the collection it was indexed from ("collection",
 * the key that tells it from a planner food), its id there, its name, its per-portion nutrients,
 * how many portions the whole recipe makes and how many the plan gives.
 */
@Keep
data class Source(
    @SerializedName("collection") val collection: String = "",
    @SerializedName("objectId") val objectId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("country") val country: String = "",
    @SerializedName("language") val language: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("pictureUrl") val pictureUrl: String? = null,
    @SerializedName("calories") val calories: Double = 0.0,
    @SerializedName("proteins") val proteins: Double = 0.0,
    @SerializedName("fats") val fats: Double = 0.0,
    @SerializedName("carbs") val carbs: Double = 0.0,
    @SerializedName("fiber") val fiber: Double? = null,
    @SerializedName("sugars") val sugars: Double? = null,
    @SerializedName("sodium") val sodium: Double? = null,
    @SerializedName("servingsPerRecipe") val servingsPerRecipe: Double = 1.0,
    @SerializedName("numberOfServings") val numberOfServings: Double = 1.0,
    @SerializedName("recipeTags") val recipeTags: List<String> = emptyList(),
    @SerializedName("preparationTime") val preparationTime: Int = 0,
    /** The ingredients, as food hits (GeneralSearchResponse's form) whose serving is the amount used. */
    @SerializedName("foods") val foods: List<Map<String, Any?>> = emptyList()
) : PlannerMealItem, Serializable {

    /** The nutrients of one portion. */
    fun fetchNutritionLabel(): NutritionLabel = NutritionLabel(
        calories = calories, proteins = proteins, fats = fats, carbs = carbs,
        fiber = fiber, sugars = sugars, sodium = sodium
    )

    /**
     * This recipe as an item of the meal mealUID: numberOfServings portions of it, its name in
     * the wording of the user's country (refactorText), marked as coming from the planner.
     */
    fun toRecipe(mealUID: String, order: Int, user: User, refactorText: FoodSynonymReplacer): Recipe {
        val ingredients = ArrayList(GeneralSearchResponse(foods = foods.map { Gson().toJsonTree(it).asJsonObject })
            .fetchFoods(country.ifEmpty { user.country }, user.databaseLanguage))
        // One portion weighs its share of the ingredients (nothing known without them).
        val portion = Serving("1 portion", ingredients.sumOf { it.selectedSize } / servingsPerRecipe.takeIf { it > 0.0 }.let { it ?: 1.0 }, "g", "number", true)
        return Recipe(
            uid = 0,
            uniqueID = UUID.randomUUID().toString(),
            mealUID = mealUID,
            name = refactorText.replaceForCountry(name, user.country, true),
            registrationDate = Date(),
            isEaten = false,
            order = order,
            category = category,
            country = country.ifEmpty { user.country },
            firestoreId = null,
            isCreatedByUser = false,
            isFavorite = false,
            objectId = objectId,
            selectedNumberOfServingsRaw = MealItem.formatServings(numberOfServings),
            totalServingSize = 100.0,
            servingsCustom = emptyList(),
            servings = listOf(portion),
            nutritionLabel = fetchNutritionLabel(),
            selectedNumberOfServingType = "number",
            brand = "",
            cookingState = null,
            selectedCokkingState = "",
            isVerified = true,
            isGeneratedByAI = false,
            pictureUrl = pictureUrl,
            macroType = null,
            source = "planner",
            foods = ingredients,
            servingsPerRecipe = servingsPerRecipe,
            recipeTags = recipeTags
        ).also { it.preparationTime = preparationTime }
    }
}
