// Names the decompiled lazy-grid code uses (package app.grid): the measured line provider's span
// layout provider (private in foundation, read through reflection), the span of one item on a line
// of the current slot count, and the item measurer the grid's prefetch hands a line's child to
// (plain stand-in: foundation's LazyGridMeasuredItemProvider keeps its measuring internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.grid

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.ui.unit.Constraints

/** LazyGridMeasuredLineProvider.spanLayoutProvider */
val LazyGridMeasuredLineProvider.spanProvider: Any
    get() = LazyGridMeasuredLineProvider::class.java.getDeclaredField("spanLayoutProvider")
        .apply { isAccessible = true }.get(this)

/** LazyGridSpanLayoutProvider.spanOf for a line of the provider's current slot count. */
fun LazyGridSpanLayoutProvider.spanOf(itemIndex: Int): Int = spanOf(itemIndex, slotsPerLine)

/** Measures one grid item in its lane and span under [constraints], [spacing] apart from the next. */
interface GridItemMeasurer {
    val spacing: Int
    fun measureItem(index: Int, lane: Int, span: Int, spacing: Int, constraints: Constraints): Any?
}
