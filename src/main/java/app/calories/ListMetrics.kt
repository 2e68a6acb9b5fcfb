package app.calories

import androidx.compose.ui.layout.Placeable
import java.util.ArrayList

// A line of measured placeables laid out side by side with a fixed gap between them
class MeasuredRow(val placeables: ArrayList<Placeable>, val spacing: Int) {
    /**
     * Gaps go only between items. For example, widths 40, 40, 40 with spacing 8 give 136.
     */
    val width: Int by lazy {
        placeables.sumOf { it.width } + (placeables.size - 1).coerceAtLeast(0) * spacing
    }

    /**
     * An empty row has height 0.
     */
    val height: Int by lazy {
        placeables.maxOfOrNull { it.height } ?: 0
    }
}

/**
 * The lazy values LazyPairHolder (MeasuredRow's Java form: its placeables and the gap between them)
 * builds: kind 0 its width, any other kind its height, as MeasuredRow's own lazies give them.
 */
class ListMetrics(private val holder: LazyPairHolder, private val kind: Int) : () -> Int {
    override fun invoke(): Int {
        @Suppress("UNCHECKED_CAST")
        val row = MeasuredRow(holder.items as ArrayList<Placeable>, holder.count)
        return if (kind == 0) row.width else row.height
    }
}
