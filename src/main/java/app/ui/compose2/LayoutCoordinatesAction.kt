package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

/**
 * A laid-out element's height handed to a state in dp ([kind] 19: the animated loader's box in
 * ScreenContentLambda, whose caller sizes what follows by it), converted with the [density] of the
 * composition that measured it. Which dimension is kept is a reading (the app's other layout
 * callbacks report heights, HeightMeasured).
 */
class LayoutCoordinatesAction(
    private val density: Density,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        when (kind) {
            19 -> state.value = with(density) { coordinates.size.height.toDp() }
            else -> throw IllegalArgumentException("LayoutCoordinatesAction: no action $kind")
        }
    }
}
