/*
 * Holds nutrient targets and consumed calories; only the calorie, protein, carb and fat targets
 * are required, and the rest may be null.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep

@Keep
data class MealProgressImmutable(
    val targetCalories: Double,
    val targetProteins: Double,
    val targetCarbs: Double,
    val targetFats: Double,
    val targetFiber: Double?,
    val targetSugars: Double?,
    val targetSodium: Double?,
    val targetSalt: Double?,
    val targetSaturatedFats: Double?,
    val targetTransFat: Double?,
    val consumedCalories: Double,
    val fixedStatus: Int?
)
