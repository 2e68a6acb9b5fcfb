/*
 * Holds one dated dashboard entry of nutrition totals and consumed water, and picks out a single
 * value by a string key for display.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import app.ui.util.AppUtils
import y1.UnitConverter
import java.util.Date

data class DashboardNutritionFactsResponse(
    val date: Date,
    val nutritionData: NutritionLabel,
    val consumedWater: Double,
){


    /**
     * Unknown keys fall back to calories, like "CALORIES"; TRANS_FAT and WATER go through
     * UnitConverter.convert instead of rounding, and the Number return type lets the branches mix
     * these values with rounded ones.
     */
    fun fetchCurrentNutritionValueSelected(type: String): Number {
        val value = when (type) {
            "TOTAL_FAT" -> AppUtils.roundToInt(nutritionData.fats)
            "SODIUM" -> nutritionData.sodium?.let { AppUtils.roundToInt(it) }
            "SAT_FAT" -> nutritionData.satFats?.let { AppUtils.roundToInt(it) }
            "TRANS_FAT" -> nutritionData.transFats?.let { UnitConverter.convert(it) } ?: 0.0
            "PROTEINS" -> AppUtils.roundToInt(nutritionData.proteins)
            "SALT" -> nutritionData.salt?.let { AppUtils.roundToInt(it) }
            "CARBS" -> AppUtils.roundToInt(nutritionData.carbs)
            "FIBER" -> nutritionData.fiber?.let { AppUtils.roundToInt(it) }
            "SUGAR" -> nutritionData.sugars?.let { AppUtils.roundToInt(it) }
            "WATER" -> UnitConverter.convert(consumedWater)
            "CALORIES" -> AppUtils.roundToInt(nutritionData.calories)
            else -> AppUtils.roundToInt(nutritionData.calories)
        }
        // Nullable nutrients such as sodium, salt or fiber yield null when absent, which becomes
        // 0.0 here.
        return value ?: 0.0
    }


}
