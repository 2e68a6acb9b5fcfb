/*
 * Suspension frame for DayRepository.mergeDays, with slots for a repository, a day list and two
 * ArrayLists named added and updated. Resuming it calls mergeDays with null and this frame.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public DayRepository savedRepository;
    public List days;
    public ArrayList added;
    public ArrayList updated;
    public Object result;
    public int label;
    public final DayRepository dayRepository;

    public ListContinuation(DayRepository dayRepository, ContinuationImpl completion) {
        super(completion);
        this.dayRepository = dayRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 becomes -2147483646, and the step survives in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.dayRepository.mergeDays(null, this);
    }
}
