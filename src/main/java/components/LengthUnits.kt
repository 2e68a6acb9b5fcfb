package components

import units.UnitConverter

/**
 * A height in whole cm as whole feet and the remaining whole inches (172 cm is 5 ft 8 in), as the
 * account screen shows it; the rounding is UnitConverter's.
 */
fun cmToFeetAndInches(heightCm: Int): Pair<Int, Int> {
    val (feet, inches) = UnitConverter.toFeetAndInches(heightCm)
    return Pair(feet.toInt(), inches.toInt())
}
