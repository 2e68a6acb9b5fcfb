package numbers

import kotlin.math.roundToInt

/** Number helpers the onboarding screens call as an object. */
object NumberUtils {
    /** The value rounded to the nearest whole number (half up), e.g. 171.5 to 172. */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
