/*
 * Holds the sodium and salt pair that fetchSodiumAndSalt returns; both are null together.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep

@Keep
data class NutritionSodiumAndSaltValue(
    val sodium: Double? = null,
    val salt: Double? = null
)
