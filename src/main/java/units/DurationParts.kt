package units

/** A duration in seconds as whole hours and the minutes left over, e.g. 59,400 s is (16, 30). */
fun Double.durationSeconds(): Pair<Int, Int> = UnitConverter.calculateSecondsToHoursAndMinutes(this)
