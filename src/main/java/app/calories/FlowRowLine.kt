package app.calories

import androidx.compose.ui.layout.Placeable

/**
 * One row of FlowRowMeasurePolicy: the children placed on it ([horizontalSpacing] px apart) and its
 * height, the tallest child's (0 for an empty row).
 */
class FlowRowLine(val placeables: List<Placeable>, val horizontalSpacing: Int) {
    val height: Int = placeables.maxOfOrNull { it.height } ?: 0
}
