package conversion

import units.UnitConverter

/** Centimetres to inches (UnitConverter.toImperialLength). */
fun cmToInches(cm: Double): Double = UnitConverter.toImperialLength(cm)

/** [value] with [decimals] decimals (UnitConverter.formatDecimals). */
fun formatDecimals(value: Double, decimals: Int): String = UnitConverter.formatDecimals(value, decimals)
