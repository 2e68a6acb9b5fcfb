// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the minifier left (coroutine3.SuspendLambda):
// the compiled suspend lambdas extend it; arity, create/invoke and resumption are the Kotlin runtime's own.
package coroutine3;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public SuspendLambda(int arity) {
        super(arity);
    }
}
