/*
 * Stores a body part's layout coordinates in a shared observable map under a label chosen by
 * index, and calls back only when that label matches the tracked component.
 */
package zalretec

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Function to update component coordinates, keyed by component name
 */
class ComponentCoordinatesUpdater(
    private val componentName: String,
    private val onCoordinatesChanged: (String, LayoutCoordinates) -> Unit,
    private val componentCoordinates: MutableState<Map<String, LayoutCoordinates>>,
    private val index: Int
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Index 3 yields "Waist", and any index outside 0 to 6 yields "Arm". Writing a new map
        // replaces any earlier coordinates for that label.
        val map: String = when (index) {
            0 -> "ForeArm"
            1 -> "Thigh"
            2 -> "Neck"
            3 -> "Waist"
            4 -> "Hip"
            5 -> "Calf"
            6 -> "Chest"
            else -> "Arm"
        }

        // Update coordinates map
        componentCoordinates.value = componentCoordinates.value + (map to coordinates)

        // Notify about coordinate changes for current component
        if (componentName == map) {
            onCoordinatesChanged.invoke(map, coordinates)
        }
    }
}
