package format

/** Grams as the tutorial's macro counters show them while they count up: whole grams ("12"). */
fun formatGrams(grams: Float): String = units.UnitConverter.formatGrams(grams.toDouble())
