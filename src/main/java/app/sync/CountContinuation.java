/*
 * Suspension frame for DayRepository.countDays, holding three untyped saved slots, the resume
 * result and the step label. Resuming it re-enters countDays with a null argument and this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object savedItem;
    public Object savedEntry;
    public Object result;
    public int label;
    public final DayRepository dayRepository;

    public CountContinuation(DayRepository dayRepository, ContinuationImpl completion) {
        super(completion);
        this.dayRepository = dayRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For label 2, the OR gives -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.dayRepository.countDays(null, this);
    }
}
