/*
 * Keeps a float ref, an offset, the last result and a label for a suspended a_2.g call across
 * suspension. On resume, invokeSuspend saves the Result, flags label and calls a_2.g again with
 * this object as its continuation, returning what that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class GestureContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var ref: Ref.FloatRef? = null
    var offset = 0f
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the suspending call knows it is being resumed
        label = label or Int.MIN_VALUE
        return androidx.compose.foundation.gestures.a_2.g(null, null, 0.0f, null, null, this)
    }
}
