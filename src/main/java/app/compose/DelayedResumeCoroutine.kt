package app.compose

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException as SavePlanContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits [delayMs] in two steps and then resumes the owner's pending continuation
 * with a failure.
 */
class DelayedResumeCoroutine(@JvmField val delayMs: Long, @JvmField val owner: PlanFragmentAction) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Example: delayMs 100 waits 92 then 8. Below 8, the first delay is non-positive and
        // returns at once, so the wait is 8 ms.
        delay(delayMs - 8L)
        delay(8L)
        val awaiter = owner.awaiter
        // If no continuation is pending, nothing is resumed.
        if (awaiter != null) {
            awaiter.resumeWith(Result.failure(SavePlanContinuation(delayMs)))
        }
    }
}
