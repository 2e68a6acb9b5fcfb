package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

/** The last page of the recipe swap carousel when no more suggestions can load. */
object RecipeRechangeNoData
