package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import java.io.Serializable
import java.util.Date

/**
 * A food or recipe the user saved in favorites (or created): the document [id] under the user's
 * "favoritos" collection, the item itself, when it was saved and when it was last put in the plan.
 */
data class FavoriteMealItem(
    val id: String,
    val mealItem: MealItem,
    val creationDate: Date? = null,
    val lastEntryInPlannerDate: Date? = null
) : Serializable
