package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import java.io.Serializable

/**
 * One found item of the text-to-food results: the meal it goes to ([mealTypeId], 998 the recipe
 * being created), the food or recipe with its quantity, the search score of the match (-1 when the
 * user added it by hand), whether the row is selected and the text it was found for.
 */
data class RegularItemResults(
    val mealTypeId: Int,
    val regularItem: RegularItem,
    val score: Double,
    val isSelected: Boolean,
    val query: String
) : Serializable {

    /** The meal the item goes to (the same as mealTypeId). */
    val mealID: Int
        get() = mealTypeId

    /** Set when the row must draw attention (an unmatched quantity or serving). */
    var showBoxAnimation: Boolean = false

    /** The row fades in the first time it is shown; cleared once it did. */
    var showAllItemAnimation: Boolean = true
}
