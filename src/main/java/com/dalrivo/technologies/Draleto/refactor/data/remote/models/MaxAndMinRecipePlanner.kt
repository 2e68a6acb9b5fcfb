package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep

/**
 * A band the recipe planner searches in for one value of a meal (calories or a macro): the main
 * range, and the wider one it falls back to when nothing fits.
 */
@Keep
data class MaxAndMinRecipePlanner(
    val targetMax: Double,
    val targetMin: Double,
    val targetMaxAlternative: Double,
    val targetMinAlternative: Double
)
