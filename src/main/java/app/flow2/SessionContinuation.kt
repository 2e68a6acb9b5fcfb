/*
 * Keeps the state of a suspended SessionHelper.awaitSlop call across suspension: a function, the
 * pointer event scope, a long ref, a slop detector, the current pointer change, an offset, the
 * last result and a label. On resume, invokeSuspend saves the Result, flags label and calls
 * awaitSlop again with this object as its continuation, returning what that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package app.flow2

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.input.SlopDetector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SessionContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var scope: Function2<*, *, *>? = null
    var session: AwaitPointerEventScope? = null
    var ref: Ref.LongRef? = null
    var source: SlopDetector? = null
    var item: PointerInputChange? = null
    var offset = 0f
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the suspending call knows it is being resumed
        label = label or Int.MIN_VALUE
        return app.flow2.SessionHelper.awaitSlop(null, 0L, 0, null, this)
    }
}
