package app.units

import kotlin.math.roundToInt
import units.UnitConverter

/** Kilograms to pounds; [rounded] gives the nearest whole pound. */
fun kgToLbs(kg: Double, rounded: Boolean): Double {
    val lbs = kg * UnitConverter.LB_PER_KG
    return if (rounded) lbs.roundToInt().toDouble() else lbs
}

/** [kgToLbs] for a whole or other number of kilograms (the progress card's 2 kg margin). */
fun kgToLbs(kg: Number, rounded: Boolean): Double = kgToLbs(kg.toDouble(), rounded)

/** Pounds to kilograms. */
fun lbsToKg(lbs: Double): Double = lbs / UnitConverter.LB_PER_KG
