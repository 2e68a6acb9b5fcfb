/*
 * Suspension frame for AuthHelper.delete that keeps only the result and step label. Resuming it
 * calls delete with two nulls and this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthHelper authHelper;

    public DeleteContinuation(AuthHelper authHelper, ContinuationImpl completion) {
        super(completion);
        this.authHelper = authHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.authHelper.delete(null, null, this);
    }
}
