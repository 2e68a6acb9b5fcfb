// Name the decompiler gave the Kotlin ranges static the minifier merged into a Facebook class, for
// app/colorspace/ColorSpaceConversion.kt: clamp is Double.coerceIn(minimum, maximum), receiver first.
package com.facebook.appevents

object ClampUtils {
    /** value.coerceIn(minimum, maximum) */
    @JvmStatic
    fun clamp(value: Double, minimum: Double, maximum: Double): Double = value.coerceIn(minimum, maximum)
}
