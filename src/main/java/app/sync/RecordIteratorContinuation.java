/*
 * Suspension frame for DayRepository.uploadRecords, with slots for a repository, two untyped
 * values, an Iterator and a DailyRecordModel. Resuming it calls uploadRecords with this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordIteratorContinuation extends ContinuationImpl {
    public DayRepository savedRepository;
    public Object savedValue;
    public Object savedItem;
    public Iterator iterator;
    public DailyRecordModel record;
    public Object result;
    public int label;
    public final DayRepository dayRepository;

    public RecordIteratorContinuation(DayRepository dayRepository, ContinuationImpl completion) {
        super(completion);
        this.dayRepository = dayRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets bit 31 and keeps the step, so 1 becomes -2147483647. The iterator slot is
        // left exactly as it was stored.
        this.label |= Integer.MIN_VALUE;
        return this.dayRepository.uploadRecords(this);
    }
}
