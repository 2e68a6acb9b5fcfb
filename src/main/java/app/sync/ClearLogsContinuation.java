/*
 * Continuation for LogRepository.clearLogs that saves no locals, only the result handed back on
 * resume and the label of where to continue.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearLogsContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Its sign bit marks a resume.
     */
    public int label;
    public final LogRepository this$0;

    public ClearLogsContinuation(LogRepository logRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearLogs(null, this);
    }
}
