/*
 * Holds nullable recipe-improvement results: whether results improved and how many times, a
 * message, and current and last title, ingredients and calorie-macro text.
 */
package app.models

data class RecipeGeassData(
    val resultsImproved: Boolean?,
    val numberImproves: Int?,
    val improveMessage: String?,
    val title: String?,
    val ingredients: String?,
    val caloriesAndMacros: String?,
    val titleLast: String?,
    val ingredientsLast: String?,
    val caloriesAndMacrosLast: String?
)
