// kotlinx.coroutines' CancellableContinuationImpl under the name the minifier left (wl.m_2), in the form
// the copy of kotlinx-coroutines-guava's ListenableFuture.await drives it (what suspendCancellableCoroutine
// does inline): built as (resumeMode, intercepted continuation), s() initCancellability, u(handler)
// invokeOnCancellation, r() getResult (COROUTINE_SUSPENDED until resumed). The class is internal to
// kotlinx.coroutines (published for its inline functions), so the visibility check is suppressed here;
// every call hands on to a real CancellableContinuationImpl.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wl

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.Continuation

class m_2(resumeMode: Int, delegate: Continuation<Any?>) {
    private val impl = CancellableContinuationImpl(delegate, resumeMode)

    /** The continuation to resume (with the result, an exception, or cancel()). */
    val continuation: CancellableContinuation<Any?> get() = impl

    /** initCancellability() */
    fun s() = impl.initCancellability()

    /** invokeOnCancellation(handler) */
    fun u(handler: (Throwable?) -> Unit) = impl.invokeOnCancellation(handler)

    /** getResult(): COROUTINE_SUSPENDED, or the result when resumed already */
    fun r(): Any? = impl.getResult()
}
