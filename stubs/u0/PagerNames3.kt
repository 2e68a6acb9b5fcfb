// More names the minifier left for Compose foundation's pager (package u0), for the drag callback that
// app.planner2.UiCallback kind 3 copies: J_2 holds the PagerState (b) a drag moves; o() is the page
// size with its spacing, j() keeps a page within the pager's pages and s.k() asks the pager to go to
// a page. The library keeps those three internal; they are written here on its public API
// (layoutInfo, pageCount, requestScrollToPage).
package u0

import androidx.compose.foundation.pager.PagerState

/** The holder of the PagerState a drag moves. */
class J_2(@JvmField val b: PagerState)

/** The page size plus the spacing between pages, in pixels. */
fun PagerState.o(): Int = layoutInfo.pageSize + layoutInfo.pageSpacing

/** [page] kept within the pager's pages. */
fun PagerState.j(page: Int): Int = page.coerceIn(0, (pageCount - 1).coerceAtLeast(0))

/** The pager's scroll requests. */
class PagerScrollRequests(private val state: PagerState) {
    /** Goes to [page] (on the next measure). */
    fun k(page: Int) = state.requestScrollToPage(page)
}

/** PagerState's scroll requests */
val PagerState.s: PagerScrollRequests get() = PagerScrollRequests(this)
