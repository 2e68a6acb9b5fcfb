// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name the code uses
// (coroutine.impl.ContinuationBase): the compiled continuation classes extend it from Java.
package coroutine.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings("unchecked")
    public ContinuationBase(Continuation completion) {
        super((Continuation<Object>) completion);
    }

    @SuppressWarnings("unchecked")
    public ContinuationBase(Continuation completion, CoroutineContext context) {
        super((Continuation<Object>) completion, context);
    }
}
