// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name the minifier left (Vj.c_2):
// the compiled continuation classes extend it from Java; everything is the Kotlin runtime's own.
package Vj;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public c_2(Continuation completion) {
        super((Continuation<Object>) completion);
    }

    @SuppressWarnings("unchecked")
    public c_2(Continuation completion, CoroutineContext context) {
        super((Continuation<Object>) completion, context);
    }
}
