package app.positioning

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

/**
 * Told where a block was laid out ([kind] 5): hands its height, in dp through [density], to
 * [callback] (a reading of its arguments: the density and a one-argument callback).
 */
class DensityAwareCallback(private val density: Density, private val callback: Function1<*, *>, private val kind: Int) : (LayoutCoordinates) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = with(density) { coordinates.size.height.toDp() }
        (callback as (Any?) -> Any?).invoke(height)
    }
}
