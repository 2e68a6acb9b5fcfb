package app.plan.ui

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.compose.compiled.runEffect

/**
 * The carousel's restart ([loadCarousel]) as the block the compiled page listener
 * (ProgressStateListener) launches: built with the banner holder, the fragment and a continuation
 * slot that is always null (the launch gives the block its own).
 */
class LoadCarouselCoroutine(
    private val holder: DiscountBannerViewHolder,
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val block: suspend (CoroutineScope) -> Unit = { holder.loadCarousel(fragment) }

    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(scope, continuation, block)
}
