/*
 * Continuation for RegularItemsFacade.saveRegularItems with no saved locals; resuming records the
 * value and re-enters saveRegularItems with two null arguments and this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveRegularItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RegularItemsFacade this$0;

    public SaveRegularItemsContinuation(RegularItemsFacade regularItemsFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = regularItemsFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveRegularItems(null, null, this);
    }
}
