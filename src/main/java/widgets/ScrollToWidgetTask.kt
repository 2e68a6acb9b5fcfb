package widgets

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Scrolls [pager] to [page] with the [animationSpec] the caller keeps (LambdaDispatcher case 16, a
 * click that brings a widget's page into view). Built with the unused continuation the compiled form
 * passes.
 */
class ScrollToWidgetTask(
    private val pager: PagerState,
    private val animationSpec: AnimationSpec<Float>,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pager.animateScrollToPage(page, animationSpec = animationSpec)
    }
}
