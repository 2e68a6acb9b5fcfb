// Readable name the decompiled code gives to Compose foundation's lazy grid state (package highlightSuggestion),
// as app/actions/ActionLambda kind 5 (the grid's nested prefetch) reads it.
package highlightSuggestion

/** androidx.compose.foundation.lazy.grid.LazyGridState */
typealias GridPagerState = androidx.compose.foundation.lazy.grid.LazyGridState

/** The grid's scroll position (the first visible item), which the prefetch reads before scheduling. */
val androidx.compose.foundation.lazy.grid.LazyGridState.scrollPosition: Int
    get() = firstVisibleItemIndex
