/*
 * Continuation for a suspending ActionHandler.handle call: on resumption it keeps the result, sets
 * the sign bit of label, for example 1 becoming 0x80000001, and calls handle again with null and
 * itself.
 */
package app.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public TemplateBottomSheetFragment L$0;
    public int label;
    public Object result;
    public final ActionHandler this$0;

    public ResumeContinuation(ActionHandler actionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = actionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
