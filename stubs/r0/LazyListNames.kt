// Names the minifier left for Compose foundation's lazy list state (package r0), for the Kotlin files
// that still use them: A_2 is androidx.compose.foundation.lazy.LazyListState, and its static j(state,
// index) is the scroll-to-item call the minifier lifted out of the class (animateScrollToItem).
package r0

import androidx.compose.foundation.lazy.LazyListState

/** androidx.compose.foundation.lazy.LazyListState */
typealias A_2 = LazyListState

/** state.animateScrollToItem(index) */
suspend fun LazyListState.Companion.j(state: LazyListState, index: Int) {
    state.animateScrollToItem(index)
}
