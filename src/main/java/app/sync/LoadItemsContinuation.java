/*
 * Continuation for RegularItemsFacade.loadItems with no saved locals; resuming records the value
 * and calls loadItems again with a null first argument and itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RegularItemsFacade this$0;

    public LoadItemsContinuation(RegularItemsFacade regularItemsFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = regularItemsFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadItems(null, this);
    }
}
