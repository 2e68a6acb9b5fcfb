package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable

/**
 * What the label reader found on a photo of a nutrition label. Every value is null when the label
 * doesn't show it. servingSize is the size of one serving in servingUnit ("g", "oz", "ml",
 * "fl_oz", or "Kg"/"L" as printed), servingAmount how many servingName units make that serving (2
 * cookies); energy is in energyUnit (kcal or kJ), the nutrients in grams, sodium as printed. extra
 * is any further text the reader returned about the label.
 */
@Keep
data class ScanFoodNutritionLabel(
    val servingUnit: String?,
    val servingAmount: Double?,
    val servingName: String?,
    val servingSize: Double?,
    val energyUnit: String?,
    val energy: Double?,
    val protein: Double?,
    val carbs: Double?,
    val fat: Double?,
    val transFat: Double?,
    val saturatedFat: Double?,
    val fiber: Double?,
    val sodium: Double?,
    val salt: Double?,
    val sugar: Double?,
    val extra: String?
) : Serializable {

    companion object {
        /**
         * Reads the answer of the scanNutritionLabel function: one entry per field, under the
         * field's name. Numbers may come as numbers or as text ("12,5" reads as 12.5); anything
         * else is null.
         */
        @JvmStatic
        fun fromMap(map: Map<*, *>): ScanFoodNutritionLabel = ScanFoodNutritionLabel(
            servingUnit = map.text("servingUnit"),
            servingAmount = map.number("servingAmount"),
            servingName = map.text("servingName"),
            servingSize = map.number("servingSize"),
            energyUnit = map.text("energyUnit"),
            energy = map.number("energy"),
            protein = map.number("protein"),
            carbs = map.number("carbs"),
            fat = map.number("fat"),
            transFat = map.number("transFat"),
            saturatedFat = map.number("saturatedFat"),
            fiber = map.number("fiber"),
            sodium = map.number("sodium"),
            salt = map.number("salt"),
            sugar = map.number("sugar"),
            extra = map.text("extra")
        )

        private fun Map<*, *>.text(key: String): String? = (this[key] as? String)?.takeIf { it.isNotBlank() }

        internal fun Map<*, *>.number(key: String): Double? = when (val value = this[key]) {
            is Number -> value.toDouble()
            is String -> value.trim().replace(',', '.').toDoubleOrNull()
            else -> null
        }
    }
}
