package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The tag fields of a recipe document, one flag per tag under the document's field name (the keys
 * the recipe filter searches by). RecipeTagsPlanItem.toRecipeTagsModel builds it from a plan item.
 */
@Keep
data class RecipeTagsModel(
    val low_cal: Boolean = false,
    val high_protein: Boolean = false,
    val low_carb: Boolean = false,
    val keto: Boolean = false,
    val lowfat: Boolean = false,
    val low_sodium: Boolean = false,
    val low_sugar: Boolean = false,
    val high_fiber: Boolean = false,
    val vegan: Boolean = false,
    val vegetarian: Boolean = false,
    val breakfast: Boolean = false,
    val lunch: Boolean = false,
    val dinner: Boolean = false,
    val snack_midday: Boolean = false,
    val snack_morning: Boolean = false,
    val pre_workout: Boolean = false,
    val post_workout: Boolean = false,
    val gluten_free: Boolean = false,
    val sweet: Boolean = false,
    val salty: Boolean = false,
    val dessert: Boolean = false,
    val lactose_free: Boolean = false,
    val alkaline: Boolean = false,
    val soy_free: Boolean = false,
    val peanut_free: Boolean = false,
    val nut_free: Boolean = false,
    val egg_free: Boolean = false,
    val dairy_free: Boolean = false,
    val favorites: Boolean = false,
    val easy_prep: Boolean = false,
    val soups_creams: Boolean = false,
    val fastest: Boolean = false,
    val salad: Boolean = false,
    val shakes: Boolean = false,
    val sauces_dressings: Boolean = false,
    val spicy: Boolean = false,
    val starters: Boolean = false,
    val accompaniment: Boolean = false,
    val starters_or_others: Boolean = false,
    val oven: Boolean = false,
    val salad_dressing: Boolean = false,
    val beverages: Boolean = false,
    val sandwich: Boolean = false,
    val sauces: Boolean = false,
    val tortillas: Boolean = false,
    val soups: Boolean = false,
    val sea_food_free: Boolean = false,
    val microwave: Boolean = false,
    val no_cook: Boolean = false,
    val stove: Boolean = false,
    val airfryer: Boolean = false
) : Serializable
