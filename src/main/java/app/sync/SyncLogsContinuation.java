/*
 * Continuation for LogRepository.syncLogs with no saved locals; resuming stores the value, sets
 * label's sign bit and calls syncLogs with only this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncLogsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LogRepository this$0;

    public SyncLogsContinuation(LogRepository logRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncLogs(this);
    }
}
