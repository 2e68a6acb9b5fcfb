// Names the minifier left for Compose UI layout types (package E1): j_2 is ContentScale's companion, and
// b() is androidx.compose.ui.layout.LayoutCoordinates' packed size.
package E1

import androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates.size as the decompiled code reads it (b()): width in the high 32 bits, height in the low. */
fun LayoutCoordinates.b(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)

/**
 * ContentScale's companion (ContentScale.Companion) with its scales as fields, lettered in the order
 * ContentScale declares them: a Crop (the image loads that crop to their shape), b Fit, c FillHeight,
 * d FillWidth, e Inside, f None, g FillBounds (the lettering is a reading of that order).
 */
object j_2 {
    @JvmField val a: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop
    @JvmField val b: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
    @JvmField val c: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.FillHeight
    @JvmField val d: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.FillWidth
    @JvmField val e: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Inside
    @JvmField val f: androidx.compose.ui.layout.FixedScale = androidx.compose.ui.layout.ContentScale.None
    @JvmField val g: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.FillBounds
}
