package app.paywall

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** A positioned callback: hands [onPositioned] the laid-out height in dp ([density] converts). */
class SizeChangedHandler(
    private val onPositioned: Function1<*, *>,
    private val density: Density,
    @Suppress("unused") private val kind: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        @Suppress("UNCHECKED_CAST")
        (onPositioned as (Dp) -> Any?)(with(density) { coordinates.size.height.toDp() })
    }
}
