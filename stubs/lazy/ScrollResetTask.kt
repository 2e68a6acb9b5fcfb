// Stands in for the coroutine LazyListState.requestScrollToItem launches (package lazy): it stops
// the scroll in progress so that the requested item position wins.
package lazy

import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollResetTask(private val state: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.stopScroll()
    }
}
