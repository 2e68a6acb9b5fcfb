package app.coach

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coach chat list's next-page load, as the list's scroll collector launches it
 * ([CoachViewModel.loadMoreChats]). completion is the constructor argument of the compiled
 * suspend lambda (always null here).
 */
class LoadMoreChatsCoroutine(
    private val viewModel: CoachViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadMoreChats()
    }
}
