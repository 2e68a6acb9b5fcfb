package app.calendar.week

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The share-as-template screen's bottom bar reports its laid-out height (pixels) into [height],
 * which the list above reads to keep its last rows clear of the bar. [kind] 1 is the bottom bar.
 */
class HeightMeasured(private val height: MutableIntState, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        height.intValue = coordinates.size.height
    }
}
