/*
 * Answers questions about a LazyListState, each kind returning one reading or one derived value.
 * Kinds 0, 5 and 11 return the same e.b reading, and kinds 3 and 6 the same e.c reading; the other
 * kinds compare these with zero or derive scroll geometry from the layout info returned by h().
 */
package app.actions2

import r0.*

class LazyListStateProbe(private val listState: androidx.compose.foundation.lazy.LazyListState, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return listState.e.b.i()
            1 -> return listState.e.b.i() > 0
            2 -> return listState.e.b.i() == 0
            3 -> return listState.e.c.i()
            4 -> {
                val layoutInfo = listState.h()
                val items = layoutInfo.k as List<*>
                if (!items.isEmpty()) {
                    val viewport = layoutInfo.m - layoutInfo.l
                    val firstItem = items.firstOrNull() as androidx.compose.foundation.lazy.LazyListItemInfo?
                    val itemSize = if (firstItem != null) (firstItem as r0.p_2).q else 0
                    // Assumes every item has the first item's size: 20 items with q = 100 give
                    // 2000.
                    val contentSize = layoutInfo.n * itemSize
                    if (contentSize > viewport) {
                        val item = items.first() as androidx.compose.foundation.lazy.LazyListItemInfo
                        val offset = listState.e.c.i()
                        val measured = item as r0.p_2
                        // With viewport 1000, first item a = 3, q = 100 and offset 50, the
                        // fraction is (300 + 50) / (2000 - 1000) = 0.35, returning Triple(0.5,
                        // 0.35, 1000).
                        val scrollFraction = (measured.a * measured.q + offset).toFloat() / (contentSize - viewport)
                        // Visible share of the content, scroll progress and viewport size.
                        return Triple(viewport.toFloat() / contentSize, scrollFraction, viewport)
                    }
                }
                // Null means an empty visible list or content that fits inside the viewport.
                return null
            }
            5 -> return listState.e.b.i()
            6 -> return listState.e.c.i()
            7 -> return listState.h()
            8 -> {
                val scrollPosition = listState.e
                return scrollPosition.b.i() == 0 && scrollPosition.c.i() == 0
            }
            9 -> {
                val layoutInfo = listState.h()
                val items = layoutInfo.k as List<*>
                val atEnd: Boolean
                // A list with no items counts as at the end; otherwise the answer is the negation
                // of listState.d().
                if (layoutInfo.n != 0) {
                    val lastItem = items.lastOrNull() as androidx.compose.foundation.lazy.LazyListItemInfo?
                    atEnd = !listState.d()
                } else {
                    atEnd = true
                }
                return atEnd
            }
            10 -> {
                val layoutInfo = listState.h()
                val items = layoutInfo.k as List<*>
                val canScrollMore: Boolean
                if (!items.isEmpty()) {
                    val viewport = layoutInfo.m - layoutInfo.l
                    val lastItem = items.last() as androidx.compose.foundation.lazy.LazyListItemInfo
                    val total = layoutInfo.n
                    // With viewport 1000, last item a = 19 of 20, p = 1400 and q = 200, 600 px
                    // stay hidden, more than 500, so the result is true.
                    val measured = lastItem as r0.p_2
                    // The last item is reached and at most half a viewport of it remains hidden.
                    canScrollMore = !(measured.a >= total - 1 && measured.p + measured.q - viewport <= viewport / 2)
                } else {
                    // An empty visible list reports false.
                    canScrollMore = false
                }
                return canScrollMore
            }
            11 -> return listState.e.b.i()
            else -> {
                val items = listState.h().k as Iterable<*>
                // Collects the a value of each item in layout order and hands the list to
                // Qj.o_2.y1.
                val indices = items.map { (it as r0.p_2).a }
                return Qj.o_2.y1(indices)
            }
        }
    }
}
