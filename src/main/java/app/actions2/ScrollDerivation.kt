package app.actions2

import androidx.compose.foundation.lazy.LazyListState

/**
 * The share-as-template screen's scroll-derived flags (app.calendar.week.ShareAsTemplateScreen): [kind] 1 whether the template's header card has scrolled out of
 * view (the compact totals then fade in at the bottom), 2 whether the list is scrolled at all.
 */
class ScrollDerivation(
    private val listState: LazyListState,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        1 -> listState.firstVisibleItemIndex > 0
        else -> listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
    }
}
