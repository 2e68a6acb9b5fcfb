package support

import units.UnitConverter
import kotlin.math.roundToInt

/** Conversions the diet and weight screens show values with. */
object Helpers {

    /**
     * Kilograms as pounds. rounded gives whole pounds (the steps of the weight pickers), otherwise
     * the value keeps one decimal.
     */
    @JvmStatic
    fun convertKgToLb(kg: Double, rounded: Boolean): Double {
        val pounds = kg * UnitConverter.LB_PER_KG
        return if (rounded) pounds.roundToInt().toDouble() else UnitConverter.roundTo(pounds, 1)
    }
}
