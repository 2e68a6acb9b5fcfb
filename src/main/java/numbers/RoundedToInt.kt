package numbers

import kotlin.math.roundToInt

/** The number rounded to the nearest whole number (half up), e.g. 2.0 to 2 and 2.5 to 3. */
fun Double.roundedToInt(): Int = roundToInt()
