/*
 * Keeps a float ref, the last result and a label for a suspended RangeDaysHelper.animateBy call.
 * On resume, invokeSuspend saves the Result, flags label and calls animateBy again with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class RefContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var ref: Ref.FloatRef? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the suspending call knows it is being resumed
        label = label or Int.MIN_VALUE
        return app.flow2.RangeDaysHelper.animateBy(null, 0.0f, null, this)
    }
}
