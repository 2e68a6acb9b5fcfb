package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep
import countries.CountryCodes
import region.userCountry

@Keep
data class NutritionLabelImmutable(
    val calories: Double = 0.0,
    val proteins: Double = 0.0,
    val fats: Double = 0.0,
    val satFats: Double? = null,
    val transFats: Double? = null,
    val carbs: Double = 0.0,
    val sugars: Double? = null,
    val fiber: Double? = null,
    val sodium: Double? = null,
    val salt: Double? = null,
    val netCarbs: Double = 0.0
){
    /**
     * Recomputed on every read from the current userCountry; nothing is cached.
     */
    val sodiumCalculated: Double?
        get() = fetchSodiumAndSalt(userCountry).sodium

    val saltCalculated: Double?
        get() = fetchSodiumAndSalt(userCountry).salt

    fun fetchSodiumAndSalt(country: String): NutritionSodiumAndSaltValue {

        // 99999.0 is treated as no value
        val sodiumValue = if (this.sodium != 99999.0){
            this.sodium ?: 0.0
        }else 0.0

        val saltValue = if (this.salt != 99999.0){
            this.salt ?: 0.0
        }else 0.0

        if (CountryCodes.saltCountries().any { it == country }) {
            // Salt countries: salt in g, derived from sodium when sodium is larger
            val salt = if (sodiumValue > saltValue) {
                (sodiumValue * 2.54) / 1000
            } else {
                // A null salt, like the 99999.0 marker, makes both results null.
                this.salt?.takeIf { it != 99999.0 }
            }
            // Example: sodium 1000 mg gives salt 2.54 g, and sodium becomes 2.54 / 0.00254 = 1000.
            return NutritionSodiumAndSaltValue(sodium = salt?.let { it / 0.00254 }, salt = salt)
        }
        // Other countries: sodium in mg, derived from salt when salt is larger
        val sodium = if (saltValue > sodiumValue) {
            (saltValue / 2.54) * 1000
        } else {
            this.sodium?.takeIf { it != 99999.0 }
        }
        // Example: salt 2.54 g gives sodium 1000 mg, and salt becomes 1000 * 0.00254 = 2.54.
        return NutritionSodiumAndSaltValue(sodium = sodium, salt = sodium?.let { it * 0.00254 })
    }
}
