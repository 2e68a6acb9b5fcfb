// Readable name the decompiled code gives to Compose foundation's lazy list state (package
// submitSuggestion): the plan dialog's calendar list (PlanDialogsKt builds it with
// rememberLazyListState() and hands it to StoreAction).
package submitSuggestion

/** androidx.compose.foundation.lazy.LazyListState */
typealias CalendarPagerState = androidx.compose.foundation.lazy.LazyListState

/** The list's scroll position (the first visible item), which the nested prefetch (app/actions/ActionLambda kind 4) reads. */
val androidx.compose.foundation.lazy.LazyListState.scrollPosition: Int
    get() = firstVisibleItemIndex
