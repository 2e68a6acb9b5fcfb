/*
 * Saves AuthHelper.handlePurchase state between suspensions: the helper in L$0, a
 * PurchaseArguments in L$1, a String in L$2 and a User in L$3. invokeSuspend records the resumed
 * value, sets the sign bit on label and reenters handlePurchase with this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseArgumentsContinuation extends ContinuationImpl {
    public AuthHelper L$0;
    public PurchaseArguments L$1;
    public String L$2;
    public User L$3;
    public Object result;
    public int label;
    public final AuthHelper this$0;

    public PurchaseArgumentsContinuation(AuthHelper authHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handlePurchase(null, null, this);
    }
}
