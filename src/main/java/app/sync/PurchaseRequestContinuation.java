/*
 * Resume frame for AuthHelper.requestPurchase that keeps the helper in L$0 and the PurchaseRequest
 * in L$1 across a suspension. Each resume stores the value in result, flags label and reenters
 * requestPurchase with this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PurchaseRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseRequestContinuation extends ContinuationImpl {
    public AuthHelper L$0;
    public PurchaseRequest L$1;
    public Object result;
    public int label;
    public final AuthHelper this$0;

    public PurchaseRequestContinuation(AuthHelper authHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestPurchase(null, this);
    }
}
