// Names the minifier left for Compose foundation's pager state (package u0), for the Kotlin files that
// still use them: b_2 is androidx.compose.foundation.pager.PagerState, built as the minified code does
// with PagerState(currentPage, currentPageOffsetFraction, pageCount); its renamed k() is currentPage.
package u0

import androidx.compose.foundation.pager.PagerState

/** androidx.compose.foundation.pager.PagerState */
typealias b_2 = PagerState

/** PagerState(currentPage, currentPageOffsetFraction, pageCount) */
fun b_2(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int): PagerState =
    PagerState(currentPage, currentPageOffsetFraction, pageCount)

/** PagerState.currentPage */
fun PagerState.k(): Int = currentPage

/** androidx.compose.foundation.pager.PagerState, as the pager's scroll and semantics code holds it */
typealias D_2 = PagerState
