// Name the minifier left for a member of Compose foundation's pager state (package u0), for the Kotlin
// files that still use it: k() is PagerState.currentPage.
package u0

import androidx.compose.foundation.pager.PagerState

/** PagerState.currentPage */
fun PagerState.k(): Int = currentPage
