package com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses

import app.locale.RecipeSortFilter

/**
 * Title row above the recipes of the For You list, with the active sort chip. While
 * [isRecipLoading] is set the row shows its loading section and takes no clicks.
 */
class HeaderRecipe(
    var recipeSortFilter: RecipeSortFilter?,
    var isRecipLoading: Boolean,
    var mealTitle: String
)
