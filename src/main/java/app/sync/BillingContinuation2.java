/*
 * Keeps the suspended state of AuthRepository.launchBilling. It holds a repository in L$0 and an
 * Activity in L$1 so both survive a suspension, and each resume reenters launchBilling with this
 * frame.
 */
package app.sync;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingContinuation2 extends ContinuationImpl {
    public AuthRepository L$0;
    public Activity L$1;
    public Object result;
    public int label;
    public final AuthRepository this$0;

    public BillingContinuation2(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.launchBilling(null, this);
    }
}
