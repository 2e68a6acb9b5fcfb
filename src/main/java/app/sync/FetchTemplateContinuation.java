/*
 * Continuation for DailyRecordRepository2.fetchTemplate carrying only result and label;
 * invokeSuspend flags label's sign bit and re-enters fetchTemplate with a null argument and
 * itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTemplateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DailyRecordRepository2 this$0;

    public FetchTemplateContinuation(DailyRecordRepository2 dailyRecordRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dailyRecordRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTemplate(null, this);
    }
}
