/*
 * Resuming it calls removeMember with a fixed member argument of 0 and itself. It returns that
 * call's value, which may be the suspension marker or the final result.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for PriveRiaRepository.removeMember; stores only the step label and result.
 */
public final class ClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PriveRiaRepository priveRiaRepository;

    public ClearContinuation(PriveRiaRepository priveRiaRepository, ContinuationImpl completion) {
        super(completion);
        this.priveRiaRepository = priveRiaRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set on top of the step, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.priveRiaRepository.removeMember(0, this);
    }
}
