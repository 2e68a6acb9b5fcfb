// Stands in for Kotlin's roundToInt (kotlin.math) under the names the decompiler gave it
// (mathutils.MathUtils.roundDouble / roundFloat); it hands on to the standard library.
package mathutils

import kotlin.math.roundToInt

object MathUtils {
    /** [value] rounded to the nearest Int (half up); throws on NaN, as roundToInt does. */
    @JvmStatic
    fun roundDouble(value: Double): Int = value.roundToInt()

    /** [value] rounded to the nearest Int (half up); throws on NaN, as roundToInt does. */
    @JvmStatic
    fun roundFloat(value: Float): Int = value.roundToInt()
}
