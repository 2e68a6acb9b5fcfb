// Readable name the decompiled code gives to Compose foundation's lazy list state (package app.state):
// the month list of the calendar and the multiple-days sheet's list, read by their first visible item
// and its offset.
package app.state

/** androidx.compose.foundation.lazy.LazyListState */
typealias CalendarPagerState = androidx.compose.foundation.lazy.LazyListState
