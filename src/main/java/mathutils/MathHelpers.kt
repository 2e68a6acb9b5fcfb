package mathutils

import kotlin.math.roundToInt as kotlinRoundToInt

/** Rounding as the day's calorie checks need it. */
object MathHelpers {
    /** value rounded half up to the nearest whole number; NaN throws IllegalArgumentException. */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.kotlinRoundToInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.kotlinRoundToInt()
}
