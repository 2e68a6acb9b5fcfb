package app.units

import kotlin.math.roundToInt
import units.UnitConverter

/** Kilograms to pounds; [rounded] gives the nearest whole pound. */
fun kgToLbs(kg: Double, rounded: Boolean): Double {
    val lbs = kg * UnitConverter.LB_PER_KG
    return if (rounded) lbs.roundToInt().toDouble() else lbs
}

/** Pounds to kilograms. */
fun lbsToKg(lbs: Double): Double = lbs / UnitConverter.LB_PER_KG
