package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import java.io.Serializable

/**
 * One text of a text-to-food search ([search]) and the search hit found for it ([item]): the hit's
 * item (its name and brand) and its search score, as the results' analytics report them.
 */
data class MealItemTextToFoodResponse(val search: String, val item: Hit) : Serializable {

    /** A search hit: the item found and its score. */
    data class Hit(val _source: Item, val _score: Double) : Serializable

    /** The found item's name and brand (none for a recipe or an unbranded food). */
    data class Item(val name: String, val brand: Brand?) : Serializable

    data class Brand(val name: String) : Serializable
}
