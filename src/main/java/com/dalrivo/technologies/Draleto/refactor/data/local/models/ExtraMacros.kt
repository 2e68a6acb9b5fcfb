package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The nutrient targets besides calories and the three macros, as DailyRecordModel.calculateExtraMacros
 * derives them from the calorie goal: fiber in g, sugars in g, sodium in mg, salt in g, saturated
 * and trans fats in g.
 */
@Keep
data class ExtraMacros(
    val targetFiber: Double,
    val targetSugars: Double,
    val targetSodium: Double,
    val targetSalt: Double,
    val targetSaturatedFats: Double,
    val targetTransFats: Double
) : Serializable
