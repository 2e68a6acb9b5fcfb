/*
 * Suspension frame for DailyRecordSyncRepository.syncSince, with slots for an untyped value, a
 * Date and a Serializable next to the result and step label. Resuming it calls syncSince with null
 * and this frame.
 */
package app.sync;

import java.io.Serializable;
import java.util.Date;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DateContinuation extends ContinuationImpl {
    public Object savedValue;
    public Date date;
    public Serializable serializedValue;
    public Object result;
    public int label;
    public final DailyRecordSyncRepository dailyRecordSyncRepository;

    public DateContinuation(DailyRecordSyncRepository dailyRecordSyncRepository, ContinuationImpl completion) {
        super(completion);
        this.dailyRecordSyncRepository = dailyRecordSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits keep the step and bit 31 is forced on, so label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.dailyRecordSyncRepository.syncSince(null, this);
    }
}
