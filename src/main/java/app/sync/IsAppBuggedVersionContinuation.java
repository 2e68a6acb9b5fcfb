/*
 * Continuation for ParameterUpdater.isAppBuggedVersion with no saved locals; invokeSuspend stores
 * the resumed value, sets label's sign bit and calls isAppBuggedVersion with itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IsAppBuggedVersionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ParameterUpdater this$0;

    public IsAppBuggedVersionContinuation(ParameterUpdater parameterUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = parameterUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isAppBuggedVersion(this);
    }
}
