package com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses

/** Row shown in the For You list when the filter found no recipe. */
object NoRecipes
