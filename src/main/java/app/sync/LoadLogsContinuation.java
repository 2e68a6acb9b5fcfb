/*
 * Continuation for LogRepository.loadLogs with no saved locals; resuming re-enters loadLogs with
 * 0L, two nulls and itself as the continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLogsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LogRepository this$0;

    public LoadLogsContinuation(LogRepository logRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLogs(0L, null, null, this);
    }
}
