/*
 * Keeps an object ref, the last result and a label for a suspended PressGestureHelper.awaitPress
 * call. On resume, invokeSuspend saves the Result, flags label and calls awaitPress again with
 * this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var collector: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the suspending call knows it is being resumed
        label = label or Int.MIN_VALUE
        return PressGestureHelper.awaitPress(null, null, this)
    }
}
