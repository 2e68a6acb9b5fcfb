package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.ServingModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.google.firebase.Timestamp
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.util.Date

/**
 * A recipe in the form a day's document (and the ShareGeass collection, where a recipe made from a
 * meal photo is shared) stores it: the values of RecipeModel under the document's field names
 * (objectID, pictureURL), its ingredients as food rows and its servings in their stored form.
 */
@Keep
data class RecipePlanItem(
    override var uniqueID: String,
    override val objectID: String?,
    override val firestoreId: String?,
    val name: String,
    val registrationDate: Date,
    val isEaten: Boolean,
    val order: Int,
    val category: String,
    val country: String,
    val isCreatedByUser: Boolean,
    val isFavorite: Boolean,
    val selectedNumberOfServingsRaw: String,
    val totalServingSize: Double,
    val servingsCustom: List<ServingModel>,
    val servings: List<ServingModel>,
    val nutritionLabel: NutritionLabel,
    val selectedNumberOfServingType: String,
    val brand: String,
    val cookingState: String?,
    val selectedCokkingState: String,
    val isVerified: Boolean?,
    val isGeneratedByAI: Boolean,
    val pictureURL: String?,
    val macroType: String?,
    val source: String,
    val foods: Map<String, FoodPlanItem>,
    val servingsPerRecipe: Double,
    val isGeassRecipe: Boolean,
    val isPlanSyncShare: Boolean,
    val recipeTags: List<String>,
    override var repetitiveRegularItemUID: String?
) : RegularItemPlanItem {

    /** The user the recipe was planned for (a repetitive item's). */
    var userUID: String? = null

    /** The recipe as a row of the meal mealUID. */
    fun toRecipeModel(mealUID: String): RecipeModel = RecipeModel(
        0, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId,
        isCreatedByUser, isFavorite, objectID ?: "", selectedNumberOfServingsRaw, totalServingSize,
        servingsCustom, servings, nutritionLabel, selectedNumberOfServingType, brand, cookingState,
        selectedCokkingState, isVerified, isGeneratedByAI, pictureURL, macroType, source,
        foods.values.map { it.toFoodModel(mealUID) }, servingsPerRecipe, isGeassRecipe, isPlanSyncShare,
        recipeTags, repetitiveRegularItemUID
    )

    companion object {
        /** Dates of a stored map may be Firestore Timestamps, Dates or epoch milliseconds. */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ -> JsonPrimitive(date.time) })
            .registerTypeAdapter(Timestamp::class.java, JsonSerializer<Timestamp> { ts, _, _ -> JsonPrimitive(ts.toDate().time) })
            .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ ->
                if (json.isJsonPrimitive && json.asJsonPrimitive.isNumber) Date(json.asLong)
                else if (json.isJsonObject && json.asJsonObject.has("seconds")) Date(json.asJsonObject.get("seconds").asLong * 1000)
                else Date(json.asString.toLong())
            })
            .create()

        /**
         * The recipe a stored map holds (the fields of this class by name). Values the map lacks
         * are left as Gson leaves them, so a map written by this class reads back whole.
         */
        fun fetchRecipePlanItemHashMap(recipeHashMap: HashMap<String, Any?>): RecipePlanItem =
            gson.fromJson(gson.toJsonTree(recipeHashMap), RecipePlanItem::class.java)
    }
}
