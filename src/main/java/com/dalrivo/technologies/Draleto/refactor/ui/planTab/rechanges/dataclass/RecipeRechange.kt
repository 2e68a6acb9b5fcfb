package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** One page of the recipe swap carousel; a dummy page holds the place of a recipe still loading. */
@Keep
data class RecipeRechange(
    val recipe: Recipe,
    val isDummy: Boolean
)
