package app.calories

import androidx.compose.ui.layout.Placeable
import java.util.ArrayList

// A line of measured placeables laid out side by side with a fixed gap between them
class MeasuredRow(val placeables: ArrayList<Placeable>, val spacing: Int) {
    /**
     * Gaps go only between items. For example, widths 40, 40, 40 with spacing 8 give 136.
     */
    val width: Int by lazy {
        placeables.sumOf { it.width } + (placeables.size - 1) * spacing
    }

    /**
     * An empty row has height 0.
     */
    val height: Int by lazy {
        placeables.maxOfOrNull { it.height } ?: 0
    }
}
