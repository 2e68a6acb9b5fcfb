package components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * The paywall cards' positioning callback (kind 4 the first card, 5 the second): each card reports
 * its measured height, and the shared height state keeps the tallest, so both cards take at least
 * that height.
 */
class MeasuredHeightUpdater(
    private val density: Density,
    private val heightState: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        val height = with(density) { (coordinates as LayoutCoordinates).size.height.toDp() }
        @Suppress("UNCHECKED_CAST")
        val state = heightState as MutableState<Dp>
        if (height > state.value) {
            state.value = height
        }
    }
}
