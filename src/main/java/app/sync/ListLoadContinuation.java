package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for FastingRepository.getFasts. L$0 keeps the repository across the suspension.
 */
public final class ListLoadContinuation extends ContinuationImpl {
    public FastingRepository L$0;
    public Object result;
    public int label;
    public final FastingRepository this$0;

    public ListLoadContinuation(FastingRepository fastingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fastingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so getFasts continues at label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFasts(this);
    }
}
