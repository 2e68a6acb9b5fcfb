package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One planner food in the food-choice lists (onboarding foods screen, plan configuration): the
 * planner food's document id, its name in the user's language and the local name under it, its
 * icon, its macro type ("Vegetables", "Special Seasonings", ...) and planner category ("Proteins",
 * "Carbs", "Fats", "Dairy and Beverages", "Fruits"), whether the user picked it and its place in
 * the list.
 */
@Keep
data class PlannerFoodRecyclerItem(
    val id: String,
    val name: String,
    val subName: String,
    val type: String?,
    val image: String?,
    val macroType: String?,
    val plannerCategory: String?,
    var selected: Boolean,
    val order: Int?
) : Serializable {

    /** The planner food's document id, as the user's planner-food lists store it. */
    val firebaseID: String
        get() = id

    /** Whether the user picked this food; the same flag as [selected]. */
    var isChecked: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
