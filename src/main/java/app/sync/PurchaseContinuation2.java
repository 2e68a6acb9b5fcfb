/*
 * Resume state for AuthHelper.purchase, with slots for the helper, the PurchaseArguments, a Map
 * and a HashMap. invokeSuspend stores the value, sets label's sign bit, so a label of 2 reads
 * -2147483646, and calls purchase with three nulls and this object.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments;

import java.util.HashMap;
import java.util.Map;

public final class PurchaseContinuation2 extends Vj.c_2 {
    public AuthHelper L$0;

    public PurchaseArguments L$1;

    public Map L$2;

    public HashMap L$3;

    public int label;

    public Object result;

    public final AuthHelper outer;

    public PurchaseContinuation2(AuthHelper authHelper, Vj.c_2 continuation) {
        super(continuation);
        this.outer = authHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.purchase(null, null, null, this);
    }
}
