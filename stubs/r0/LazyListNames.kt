// Names the minifier left for Compose foundation's lazy list state (package r0), for the Kotlin files
// that still use them: A_2 is androidx.compose.foundation.lazy.LazyListState, and its static j(state,
// index) is the scroll-to-item call the minifier lifted out of the class (animateScrollToItem), x its
// Saver and f(index, offset) scrollToItem.
package r0

import androidx.compose.foundation.lazy.LazyListState

/** androidx.compose.foundation.lazy.LazyListState */
typealias A_2 = LazyListState

/** state.animateScrollToItem(index) */
suspend fun LazyListState.Companion.j(state: LazyListState, index: Int) {
    state.animateScrollToItem(index)
}

/** LazyListState.Saver */
val LazyListState.Companion.x get() = Saver

/** LazyListState.scrollToItem(index, scrollOffset) */
suspend fun LazyListState.f(index: Int, scrollOffset: Int) {
    scrollToItem(index, scrollOffset)
}
