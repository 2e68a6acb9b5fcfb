package com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses

/** Title row above the recipes related to the searched one. */
class HeaderRelatedRecipe(var title: String)
