/*
 * Suspension frame for AuthHelper.fetch with a slot for a saved AuthHelper reference. Resuming it
 * calls fetch again with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public AuthHelper savedHelper;
    public Object result;
    public int label;
    public final AuthHelper authHelper;

    public FetchContinuation(AuthHelper authHelper, ContinuationImpl completion) {
        super(completion);
        this.authHelper = authHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 over the step, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.authHelper.fetch(this);
    }
}
