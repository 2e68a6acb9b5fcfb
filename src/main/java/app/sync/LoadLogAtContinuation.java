/*
 * Continuation for LogRepository.loadLogAt that saves a LogRepository, a String and an int across
 * suspension.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLogAtContinuation extends ContinuationImpl {
    public LogRepository L$0;
    public String L$1;
    public int I$0;
    public Object result;
    public int label;
    public final LogRepository this$0;

    public LoadLogAtContinuation(LogRepository logRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The int comes first, this continuation second and the null last, following loadLogAt's
        // parameter order.
        return this.this$0.loadLogAt(0, this, null);
    }
}
