// Compose foundation's lazy list state as the decompiled code reads it (package submitSuggestion): the
// plan dialog's calendar list (PlanDialogsKt builds it with rememberLazyListState() and hands it to
// StoreAction).
package submitSuggestion

/** The list's scroll position (the first visible item), which the nested prefetch (app/actions/ActionLambda kind 4) reads. */
val androidx.compose.foundation.lazy.LazyListState.scrollPosition: Int
    get() = firstVisibleItemIndex
