package adapter

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import scroll.ScrollTarget

/**
 * The scroll target of a lazy list read from one layout pass: how many items it has and which
 * indexes are visible. kind tells which holder built it.
 */
class IndexedAdapter(private val layoutInfo: LazyListLayoutInfo, val kind: Int) : ScrollTarget {
    override val itemCount: Int
        get() = layoutInfo.totalItemsCount

    override val firstVisibleIndex: Int
        get() = layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1

    override val lastVisibleIndex: Int
        get() = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
}
