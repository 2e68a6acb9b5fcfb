package utils

/** The number helpers the progress jobs call as MathUtils (numbers.roundToString). */
object MathUtils {
    /** [value] rounded half up to [decimals] decimals, without trailing zeros. */
    @JvmStatic
    fun roundToString(value: Double, decimals: Int): String = numbers.roundToString(value, decimals)
}
