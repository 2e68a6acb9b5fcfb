// Readable name the decompiled code gives to Compose foundation's lazy list state (package
// submitSuggestion): the plan dialog's calendar list (PlanDialogsKt builds it with
// rememberLazyListState() and hands it to StoreAction).
package submitSuggestion

/** androidx.compose.foundation.lazy.LazyListState */
typealias CalendarPagerState = androidx.compose.foundation.lazy.LazyListState
