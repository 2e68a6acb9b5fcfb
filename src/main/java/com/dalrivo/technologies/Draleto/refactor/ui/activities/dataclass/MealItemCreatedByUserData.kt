package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

/**
 * A shared link to a food or recipe that a user created: the document id, the id of the user who
 * owns it and whether it is a recipe (isMeal) rather than a food. Travels as JSON in the
 * "mealItemCreatedByUserData" extra.
 */
data class MealItemCreatedByUserData(
    val idDocument: String,
    val idUser: String,
    val isMeal: Boolean
)
