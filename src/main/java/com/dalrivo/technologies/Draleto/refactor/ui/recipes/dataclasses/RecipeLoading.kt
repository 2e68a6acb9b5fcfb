package com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses

/** Placeholder row shown while a page of recipes is loading. */
object RecipeLoading
