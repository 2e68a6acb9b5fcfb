// Readable names the decompiled code gives Compose foundation's pager types (package pager), as
// LambdaDispatcher's pager cases use them: the pager's state, which scrolls the pager and knows its
// current page, and the page a scroll goes to.
package pager

/** androidx.compose.foundation.pager.PagerState */
typealias PagerController = androidx.compose.foundation.pager.PagerState

/** androidx.compose.foundation.pager.PagerState of a horizontal pager */
typealias HorizontalPagerController = androidx.compose.foundation.pager.PagerState

/** A page index of a pager. */
typealias PagerTarget = Int
