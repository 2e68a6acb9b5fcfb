package com.dalrivo.technologies.Draleto.refactor.core.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The value rounded half up to the given number of decimals, e.g. 2.345 with 1 decimal gives 2.3
 * and 2.35 gives 2.4. NaN and infinite values are returned unchanged.
 */
fun getCompleteData(double: Double, decimals: Int): Double {
    if (double.isNaN() || double.isInfinite()) return double
    return BigDecimal(double.toString()).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}
