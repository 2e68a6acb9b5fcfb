/*
 * Suspension frame for AuthHelper.processPurchase, with slots for an untyped value and a
 * billing-library Purchase. Resuming it calls processPurchase with this frame and returns whatever
 * that returns.
 */
package app.sync;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public Object savedValue;
    public Purchase purchase;
    public Object result;
    public int label;
    public final AuthHelper authHelper;

    public PurchaseContinuation(AuthHelper authHelper, ContinuationImpl completion) {
        super(completion);
        this.authHelper = authHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes -2147483648 and label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.authHelper.processPurchase(this);
    }
}
