// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the minifier left (Vj.i_2):
// the compiled suspend lambdas extend it; arity, create/invoke and resumption are the Kotlin runtime's own.
package Vj;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    @SuppressWarnings("unchecked")
    public i_2(int arity, Continuation completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public i_2(int arity) {
        super(arity);
    }
}
