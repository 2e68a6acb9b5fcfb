package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The tags of a recipe: the keys of the recipe document's tag fields that are set (the
 * RecipeTagsModel field names, as the recipe filter's RecipeTagsForRecycler.tagKey names them),
 * read as a list of keys, with one flag per tag for the code that asks about a single tag.
 * The sauce and soup flags take either of the two keys that RecipeTagsModel keeps for them.
 */
@Keep
class RecipeTags(private val keys: List<String> = emptyList()) : List<String> by keys, Serializable {

    val hasBreakfastTag: Boolean get() = "breakfast" in keys
    val hasLunchTag: Boolean get() = "lunch" in keys
    val hasDinnerTag: Boolean get() = "dinner" in keys
    val hasMidMorningTag: Boolean get() = "midmorning" in keys || "snack_morning" in keys
    val hasMidAfternoonTag: Boolean get() = "midAfternoon" in keys || "snack_midday" in keys
    val hasPreWorkoutTag: Boolean get() = "pre_workout" in keys
    val hasPostWorkoutTag: Boolean get() = "post_workout" in keys
    val hasSandwichTag: Boolean get() = "sandwich" in keys
    val hasTortillaTag: Boolean get() = "tortillas" in keys
    val hasShakeTag: Boolean get() = "shakes" in keys
    val hasDessertTag: Boolean get() = "dessert" in keys
    val hasSaladTag: Boolean get() = "salad" in keys
    val hasComplementaryMeal: Boolean get() = "accompaniment" in keys
    val hasSaladDressingTag: Boolean get() = "salad_dressing" in keys
    val hasSauceTag: Boolean get() = "sauces_dressings" in keys || "sauces" in keys
    val hasSoupTag: Boolean get() = "soups_creams" in keys || "soups" in keys
    val hasVeganTag: Boolean get() = "vegan" in keys
    val hasVegetarianTag: Boolean get() = "vegetarian" in keys
    val hasGlutenFreeTag: Boolean get() = "gluten_free" in keys
    val hasLactoseFreeTag: Boolean get() = "lactose_free" in keys
    val hasShellFishFreeTag: Boolean get() = "sea_food_free" in keys
    val hasSweetTag: Boolean get() = "sweet" in keys
    val hasSaltyTag: Boolean get() = "salty" in keys
    val hasSpicyTag: Boolean get() = "spicy" in keys
    val hasStoveTag: Boolean get() = "stove" in keys
    val hasMicroWaveTag: Boolean get() = "microwave" in keys
    val hasOvenTag: Boolean get() = "oven" in keys
    val hasAirFryerTag: Boolean get() = "airfryer" in keys
    val hasNoCookingTag: Boolean get() = "no_cook" in keys

    override fun equals(other: Any?): Boolean = other is List<*> && keys == other
    override fun hashCode(): Int = keys.hashCode()
    override fun toString(): String = keys.toString()

    /** Gson reads the tags back from the array of keys it writes (it can't add to this read-only list); Recipe.recipeTags names it. */
    class Reader : com.google.gson.JsonDeserializer<RecipeTags> {
        override fun deserialize(json: com.google.gson.JsonElement, type: java.lang.reflect.Type, context: com.google.gson.JsonDeserializationContext) =
            RecipeTags(json.asJsonArray.map { it.asString })
    }
}
