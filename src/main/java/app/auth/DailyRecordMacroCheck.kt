package app.auth

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * Whether the record's target macros (4 kcal a gram of protein and carbs, 9 of fat) lie strictly
 * between 75% and 125% of its target calories: the rule DailyRecordValidator applies to every
 * stored record in its macro-consistency step.
 */
fun DailyRecord.isMacroConsistentWithCalories(): Boolean {
    val caloriesFromMacros =
        mealProgress.targetProteins * 4 + mealProgress.targetCarbs * 4 + mealProgress.targetFats * 9
    return mealProgress.targetCalories * 1.25 > caloriesFromMacros &&
        mealProgress.targetCalories * 0.75 < caloriesFromMacros
}
