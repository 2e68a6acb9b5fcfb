package app.pager

import androidx.compose.foundation.pager.PagerState

/**
 * The block the streak calendar's pager sync (app.animation3.PagerSyncCoroutine) hands to
 * snapshotFlow: kind 2 reads the pager's current page, so the flow emits each page the pager settles
 * on (PagerPageChangeCollector takes them as ints).
 */
class PagerSnapshotFlow(
    private val pagerState: PagerState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
