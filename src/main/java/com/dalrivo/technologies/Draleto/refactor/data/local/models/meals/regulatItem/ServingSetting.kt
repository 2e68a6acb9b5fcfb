/*
 * Describes one serving option: its size limits, step, unit, system and per-language names.
 * fetchServingSetting parses a list of raw maps into these, and toServing turns one into a
 * Serving. Fields that come back null or mistyped fall back to 0.0, an empty string or an empty
 * name list, and a null input list gives null.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import com.google.android.gms.internal.mlkit_common.ComparisonUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving

data class ServingSetting(
    val maxSize: Double,
    val minSize: Double,
    val servingName: List<ServingName>,
    val servingNumber: Double,
    val servingSize: Double,
    val servingUnit: String,
    val sizeIntervals: Double,
    val system: String
) {

    companion object {
        fun fetchServingSetting(servingSettingsHashMaps: List<HashMap<String, Any?>>?): List<ServingSetting>? {
            return servingSettingsHashMaps?.map { servingSettingsHashMap ->
                val maxSize =
                    (servingSettingsHashMap["maxSize"] as? Number)?.toDouble() ?: 0.0
                // Like maxSize, this keeps any fraction: 2.75 stays 2.75.
                val minSize =
                    (servingSettingsHashMap["minSize"] as? Number)?.toDouble() ?: 0.0

                // An absent or non-list value arrives as null. fetchServingName passes the null
                // through, and orEmpty turns it into an empty list.
                val servingName =
                    (servingSettingsHashMap["servingName"] as? List<HashMap<String, Any?>>).let {
                        ServingName.fetchServingName(it).orEmpty()
                    }

                // servingNumber, servingSize and sizeIntervals are read through
                // ComparisonUtils.getDoubleOrNull, and a null result becomes 0.0.
                val servingNumber =
                    ComparisonUtils.getDoubleOrNull("servingNumber", servingSettingsHashMap)?.toDouble() ?: 0.0
                val servingSize =
                    ComparisonUtils.getDoubleOrNull("servingSize", servingSettingsHashMap)?.toDouble() ?: 0.0
                val servingUnit = servingSettingsHashMap["servingUnit"] as? String ?: ""
                val sizeIntervals =
                    ComparisonUtils.getDoubleOrNull("sizeIntervals", servingSettingsHashMap) ?: 0.0
                val system = servingSettingsHashMap["system"] as? String ?: ""

                ServingSetting(
                    maxSize,
                    minSize,
                    servingName,
                    servingNumber,
                    servingSize,
                    servingUnit,
                    sizeIntervals,
                    system
                )
            }
        }
    }

    /**
     * Builds a serving labelled with the serving name for [language]; a serving size of
     * exactly 1.0 falls back to the serving number as the quantity.
     */
    fun toServing(language: String): Serving {
        // A name matches when its stored language, upper-cased, equals the argument exactly, so
        // the argument must already be upper case. A stored "en" matches "EN", but passing "en"
        // matches nothing and leaves the name blank. With duplicates, the first match wins.
        val name = servingName.find { it.language.uppercase() == language }
        // The quantity text truncates servingNumber toward zero, so 2.75 with the name cup gives
        // "2 cup".
        return Serving(
            quantity = "${servingNumber.toInt()} ${name?.servingName ?: ""}",
            quantityGrams = if (servingSize == 1.0) servingNumber else servingSize,
            measure = servingUnit,
            app_measure = "number",
            false
        )
    }
}
