// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name the minifier left (app/coroutines.Continuation2):
// the compiled continuation classes extend it from Java; everything is the Kotlin runtime's own.
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation2 extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public Continuation2(Continuation completion) {
        super((Continuation<Object>) completion);
    }

    @SuppressWarnings("unchecked")
    public Continuation2(Continuation completion, CoroutineContext context) {
        super((Continuation<Object>) completion, context);
    }
}
