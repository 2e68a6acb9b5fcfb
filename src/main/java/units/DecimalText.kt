package units

/** [value] with at most [decimals] places (UnitConverter.formatDecimal), in the call form the weight chart uses. */
fun formatDecimal(value: Double, decimals: Int): String = UnitConverter.formatDecimal(value, decimals)
