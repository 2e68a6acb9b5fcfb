/*
 * Suspension frame for AuthHelper.restorePurchases with only the result and step label. Resuming
 * it calls restorePurchases with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthHelper authHelper;

    public RestoreContinuation(AuthHelper authHelper, ContinuationImpl completion) {
        super(completion);
        this.authHelper = authHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 becomes -2147483646 after the OR.
        this.label |= Integer.MIN_VALUE;
        return this.authHelper.restorePurchases(this);
    }
}
