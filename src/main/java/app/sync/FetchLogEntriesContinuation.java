/*
 * Continuation for LogRepository.fetchLogEntries with no saved locals; invokeSuspend re-enters
 * fetchLogEntries with both leading arguments null and this as the continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLogEntriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LogRepository this$0;

    public FetchLogEntriesContinuation(LogRepository logRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLogEntries(null, null, this);
    }
}
