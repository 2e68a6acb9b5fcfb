/*
 * Continuation for LogRepository.fetchLogSummary that keeps only result and label; resuming stores
 * the value, sets label's sign bit and calls fetchLogSummary again.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLogSummaryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LogRepository this$0;

    public FetchLogSummaryContinuation(LogRepository logRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLogSummary(null, this);
    }
}
