// Stand-ins for Compose foundation's lazy-grid measuring internals (LazyGridMeasuredItemProvider's key
// lookup and LazyGridMeasuredItem), which the library keeps internal: the names the decompiled
// UiHelpers.createLazyLayoutItem uses (package lazygrid).
package lazygrid

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/** The key of the item at an index (LazyLayoutItemProvider.getKey). */
fun interface ItemKeyProvider {
    fun keyAt(index: Int): Any
}

/**
 * One measured grid item: its index, the lane (column or row) it is placed in, its measured
 * placeables, the constraints offset it was measured with, its key, and how it is aligned across
 * the lane in which layout direction.
 */
class LazyGridItem(
    val index: Int,
    val lane: Int,
    val placeables: List<*>,
    val offset: Long,
    val key: Any,
    val alignment: Alignment.Horizontal?,
    val direction: LayoutDirection?,
)
