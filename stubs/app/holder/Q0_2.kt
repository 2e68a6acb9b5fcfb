// The resume block of kotlinx-coroutines-android's HandlerContext.scheduleResumeAfterDelay (a lambda
// internal to the library) under the name the minifier left (app.holder.Q0_2): run on the handler's
// thread once the delay passed, it resumes the waiting continuation with Unit, undispatched on
// [dispatcher], as the library's block does.
package app.holder

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

class Q0_2(
    private val continuation: CancellableContinuation<Unit>,
    private val dispatcher: CoroutineDispatcher,
) : Runnable {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
