// Stand-in for kotlin.coroutines.jvm.internal.RestrictedSuspendLambda under the name the code uses
// (coroutine3.RestrictedSuspendLambda): compiled restricted suspend lambdas (sequence builders) extend it.
package coroutine3;

import kotlin.coroutines.Continuation;

public abstract class RestrictedSuspendLambda extends kotlin.coroutines.jvm.internal.RestrictedSuspendLambda {
    @SuppressWarnings("unchecked")
    public RestrictedSuspendLambda(int arity, Continuation completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public RestrictedSuspendLambda(int arity) {
        super(arity);
    }
}
