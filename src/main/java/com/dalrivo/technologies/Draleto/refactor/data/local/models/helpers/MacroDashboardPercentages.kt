/*
 * Plain holder for macro percentages already formatted as strings, with alcohol optional.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.helpers

import androidx.annotation.Keep

@Keep
data class MacroDashboardPercentages(
    val proteinsPercentage: String,
    val carbsPercentage: String,
    val fatsPercentage: String,
    val alcoholPercentage: String?
)
