/*
 * Suspension frame for DailyMealRepository.saveRecords, with slots for a repository, an ArrayList
 * of records and an Iterator. Resuming it calls saveRecords with null and this frame.
 */
package app.sync;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordListContinuation extends ContinuationImpl {
    public DailyMealRepository savedRepository;
    public ArrayList records;
    public Iterator iterator;
    public Object result;
    public int label;
    public final DailyMealRepository dailyMealRepository;

    public RecordListContinuation(DailyMealRepository dailyMealRepository, ContinuationImpl completion) {
        super(completion);
        this.dailyMealRepository = dailyMealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes -2147483648, and the fields above keep the values already stored in
        // them.
        this.label |= Integer.MIN_VALUE;
        return this.dailyMealRepository.saveRecords(null, this);
    }
}
