package app.mealtypes

import com.dalrivo.technologies.Draleto.R

/**
 * The five meals of a day as the meal pickers offer them: [typeName] is the stored Spanish name
 * a meal's type carries (MealTypeModel.name), [label] the string resource of its name in the
 * app's language.
 */
enum class MealTypeOption(val typeName: String, val label: Int) {
    BREAKFAST("Desayuno", R.string.breakfast),
    MID_MORNING("Media Mañana", R.string.mid_morning),
    LUNCH("Almuerzo", R.string.lunch),
    MID_AFTERNOON("Media Tarde", R.string.mid_afternoon),
    DINNER("Cena", R.string.dinner),
}
