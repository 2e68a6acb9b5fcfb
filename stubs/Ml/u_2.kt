// The action the minifier left as Ml.u_2 for a family-plan product card (AttributionPagerContent,
// kind 4): in [scope], scrolls the [pagerState] to the card's [page].
package Ml

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class u_2(private val scope: CoroutineScope, private val pagerState: PagerState, private val page: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.animateScrollToPage(page) }
    }
}
