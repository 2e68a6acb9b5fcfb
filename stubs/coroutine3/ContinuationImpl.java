// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name the code uses
// (coroutine3.ContinuationImpl): the compiled continuation classes extend it from Java.
package coroutine3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings("unchecked")
    public ContinuationImpl(Continuation completion) {
        super((Continuation<Object>) completion);
    }

    @SuppressWarnings("unchecked")
    public ContinuationImpl(Continuation completion, CoroutineContext context) {
        super((Continuation<Object>) completion, context);
    }
}
