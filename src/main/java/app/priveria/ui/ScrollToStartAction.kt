package app.priveria.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Scrolls [listState] back to its first item, as the block the paywall's list launches.
 * [completion] is the compiled lambda's continuation argument; the block does not use it.
 */
class ScrollToStartAction(
    private val listState: LazyListState,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
