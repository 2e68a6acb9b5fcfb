// The pager's item lookup as the decompiled pager code calls it (package app.pager): for a page
// index, the key of that page's item from the pager's item provider (Compose foundation's
// LazyLayoutItemProvider), with the pager's state.
package app.pager

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState

class PagerItemsNode(val layoutState: PagerState, val itemProvider: LazyLayoutItemProvider) {
    /** The key of page [index]; [state] is the pager the page belongs to. */
    @Suppress("UNUSED_PARAMETER")
    fun itemAt(index: Int, state: PagerState): Any = itemProvider.getKey(index)
}
