package app.numbers

import java.math.BigDecimal
import java.math.RoundingMode
import units.UnitConverter

/** Number helpers of the recipe sheet. */
object NumberUtils {
    /** [value] rounded half up to [decimals] places, as text ("2.0", "0.4"). */
    fun roundToDecimals(value: Double, decimals: Int): String =
        BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble().toString()

    /** Kilocalories in kilojoules (1 kcal = 4.184 kJ). */
    fun toKilojoules(kcal: Double): Double = kcal * UnitConverter.KJ_PER_KCAL
}
