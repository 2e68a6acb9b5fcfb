// More names the minifier left for Compose UI graphics (package o1), as the copy of foundation's link
// clipping (TextLinkScope.clipLink, in a merged lambda) calls them: GraphicsLayerScope's q sets its
// shape and e its clip; Path's k(offset) is translate, the offset a packed Offset (x in the high 32
// bits, y in the low, as float bits).
package o1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape

/** shape = value */
fun GraphicsLayerScope.q(value: Shape) {
    shape = value
}

/** clip = value */
fun GraphicsLayerScope.e(value: Boolean) {
    clip = value
}

/** translate(Offset(packed)) */
fun Path.k(offset: Long) {
    translate(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
}
