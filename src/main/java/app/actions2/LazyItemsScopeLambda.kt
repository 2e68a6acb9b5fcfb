/*
 * Registers one interval on a grid scope. Its item count is the size of items, and every item is
 * drawn by a GridItemContent built from the captured pager, scroll and list state.
 */
package app.actions2

import composable.ComposableBlock
import app.lazy.GridInterval
import app.lazy.GridIntervalContent
import app.lazy.NullContentType
import app.ui.compose.PickerModel

class LazyItemsScopeLambda(
    val items: IntRange,
    val pagerState: PickerModel,
    val pageCount: Int,
    val pageIndex: Int,
    val pageContent: (Any?) -> Any?,
    val scrollState: ScrollStateHolder,
    val listState: ListStateHolder
) : (GridIntervalContent) -> Unit {
    override fun invoke(scope: GridIntervalContent) {
        // count() of an IntRange gives its length, so 3..7 yields 5 items and an empty range adds
        // an interval of 0 items.
        val count = items.count()
        val itemContent = GridItemContent(items, pagerState, pageCount, pageIndex, pageContent, scrollState, listState)
        val block = ComposableBlock(674613074, itemContent, true)
        val contentType = NullContentType
        val span = GridIntervalContent.defaultSpan
        // The key is null and the content type is NullContentType, so items get neither a custom
        // key nor a distinct content type.
        val interval = GridInterval(null, span, contentType, block)
        scope.intervals.addInterval(count, interval)
    }
}
