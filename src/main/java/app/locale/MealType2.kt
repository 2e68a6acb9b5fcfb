package app.locale

import com.dalrivo.technologies.Draleto.R

/**
 * The five meal types of a day by id, and their names. AFTERNOON_TEA is the mid-morning snack
 * (id 1) and SNACK the mid-afternoon one (id 3); MID_MORNING and MID_AFTERNOON are the same ids
 * under the names the notification settings use. nameResId is the meal's name, nameV1ResId the
 * name shown when the stored MEAL_VERSION is 1.
 */
class MealType2(
    val ID: Int,
    val title: String,
    val nameResId: Int,
    val nameV1ResId: Int
) {
    companion object {
        const val BREAKFAST = 0
        const val AFTERNOON_TEA = 1
        const val LUNCH = 2
        const val SNACK = 3
        const val DINNER = 4
        const val MID_MORNING = AFTERNOON_TEA
        const val MID_AFTERNOON = SNACK

        /** One entry per meal type, titled with the stored Spanish name. */
        val mealTypeNamesSpanish: List<MealType2> = listOf(
            MealType2(BREAKFAST, "Desayuno", R.string.breakfast, R.string.breakfast),
            MealType2(AFTERNOON_TEA, "Media Mañana", R.string.snack1, R.string.snack1),
            MealType2(LUNCH, "Almuerzo", R.string.lunch, R.string.lunch),
            MealType2(SNACK, "Media Tarde", R.string.snack2, R.string.snack2),
            MealType2(DINNER, "Cena", R.string.dinner, R.string.dinner)
        )
    }
}
