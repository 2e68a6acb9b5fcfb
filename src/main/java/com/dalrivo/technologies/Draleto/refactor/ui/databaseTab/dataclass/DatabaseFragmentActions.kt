package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/**
 * Requests sent to an open food database screen by the sheets it opened, paired with the id of
 * the screen they are for.
 */
sealed class DatabaseFragmentActions {
    /** Add [food] to the ingredients being collected (recipe or multi-item log). */
    data class AddIngredientToList(val food: MealItem) : DatabaseFragmentActions()

    /** Close the database screen. */
    object Close : DatabaseFragmentActions()
}
