package com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** A recipe row listed under [HeaderRelatedRecipe]. */
class RelatedRecipe(val recipe: Recipe)
