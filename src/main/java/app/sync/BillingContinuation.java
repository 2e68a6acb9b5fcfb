/*
 * Suspension frame for AuthHelper.connect that stores the value it is resumed with and the step
 * label. Resuming it calls connect again with itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthHelper authHelper;

    public BillingContinuation(AuthHelper authHelper, ContinuationImpl completion) {
        super(completion);
        this.authHelper = authHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the step, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.authHelper.connect(this);
    }
}
