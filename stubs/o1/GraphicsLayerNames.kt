// Names the minifier left for members of Compose UI's graphics layer scope (ReusableGraphicsLayerScope as
// the layer blocks receive it), for the Kotlin files that still use them. Each member hands on to
// androidx.compose.ui.graphics.GraphicsLayerScope; the letters are read from the calls (a density,
// A/y translation x/y, k/o scale x/y, j rotation z, w transform origin, u the packed size).
package o1

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/** density */
fun GraphicsLayerScope.a(): Float = density

/** translationX = value */
fun GraphicsLayerScope.A(value: Float) {
    translationX = value
}

/** translationY = value */
fun GraphicsLayerScope.y(value: Float) {
    translationY = value
}

/** scaleX = value */
fun GraphicsLayerScope.k(value: Float) {
    scaleX = value
}

/** scaleY = value */
fun GraphicsLayerScope.o(value: Float) {
    scaleY = value
}

/** rotationZ = degrees */
fun GraphicsLayerScope.j(degrees: Float) {
    rotationZ = degrees
}

/** transformOrigin = origin, given packed (TransformOrigin's packed value) */
fun GraphicsLayerScope.w(origin: Long) {
    transformOrigin = TransformOrigin(java.lang.Float.intBitsToFloat((origin ushr 32).toInt()), java.lang.Float.intBitsToFloat(origin.toInt()))
}

/** size, packed as Size packs it (width in the high 32 bits, height in the low 32). */
val GraphicsLayerScope.u: Long
    get() = (java.lang.Float.floatToRawIntBits(size.width).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(size.height).toLong() and 0xffffffffL)
