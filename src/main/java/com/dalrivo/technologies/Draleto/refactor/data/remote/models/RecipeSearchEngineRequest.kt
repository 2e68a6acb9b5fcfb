/*
 * Carries a recipe search query, a result size of 25 unless given, and the database language.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models

data class RecipeSearchEngineRequest(
    val search: String,
    val size: Int = 25,
    val databaseLanguage: String
)
