/*
 * Suspension frame for PriveRiaRepository.clearFamilyPlans, with a slot for a saved repository
 * reference next to the result and step label. Resuming it calls clearFamilyPlans again with this
 * frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearAllContinuation extends ContinuationImpl {
    public PriveRiaRepository savedRepository;
    public Object result;
    public int label;
    public final PriveRiaRepository priveRiaRepository;

    public ClearAllContinuation(PriveRiaRepository priveRiaRepository, ContinuationImpl completion) {
        super(completion);
        this.priveRiaRepository = priveRiaRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 3 becomes -2147483645 here, and the step stays readable in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.priveRiaRepository.clearFamilyPlans(this);
    }
}
