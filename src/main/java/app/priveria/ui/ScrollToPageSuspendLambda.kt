/*
 * Animates a pager to a fixed page as a restartable suspend lambda. invoke creates a fresh copy
 * bound to the caller's continuation and runs invokeSuspend. That call starts animateScrollToPage
 * and then either finishes or suspends and later resumes in state 1.
 */
package app.priveria.ui

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScrollToPageSuspendLambda(
    val page: Int,
    completion: kotlin.coroutines.Continuation<*>?,
    val pagerState: androidx.compose.foundation.pager.PagerState,
) : Vj.i_2(2, completion), ck.n_2 {
    var state: Int = 0

    /**
     * Copies page and pagerState into a new instance; value is ignored.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return ScrollToPageSuspendLambda(
            page,
            completion,
            pagerState
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(
            p1,
            p2 as kotlin.coroutines.Continuation<*>
        ) as ScrollToPageSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val invokeSuspend: Any? = COROUTINE_SUSPENDED
        when (this.state) {
            0 -> {
                obj.getOrThrow()
                // The state is set before the scroll starts, so a resumption after suspension
                // lands in case 1 and only rethrows a failure from the animation.
                this.state = 1
                val scroll: suspend () -> Unit = { pagerState.animateScrollToPage(page) }
                if (scroll.startCoroutineUninterceptedOrReturn(
                        this
                    ) === invokeSuspend
                ) {
                    return invokeSuspend
                }
            }
            1 -> obj.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
