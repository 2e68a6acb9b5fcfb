package app.constants

/**
 * A food's category as the plan rows read it: the rows compare its id with 1.0 to choose between the
 * food's brand and its cooking state as the second line. The food keeps the category as text; a
 * category that is not a number has no id here (0.0).
 */
object FoodCategory {
    @JvmStatic
    fun fetchCategoryId(category: String?): Double = category?.trim()?.toDoubleOrNull() ?: 0.0

    /** The colour of the band behind a food's picture for [category]; one colour for every category (reading). */
    @JvmStatic
    fun colorResOf(category: String?): Int = com.dalrivo.technologies.Draleto.R.color.colorPrimary
}
