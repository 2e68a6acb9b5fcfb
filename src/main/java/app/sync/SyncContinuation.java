/*
 * Suspension frame for DayRepository.syncRecords, with slots for a repository, an i3.b_2 value, a
 * UserModel, a record list and two Instants named start and end. Resuming it calls syncRecords
 * with this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

import java.time.Instant;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public DayRepository savedRepository;
    public i3.b_2 client;
    public UserModel userModel;
    public List records;
    public Instant start;
    public Instant end;
    public Object result;
    public int label;
    public final DayRepository dayRepository;

    public SyncContinuation(DayRepository dayRepository, ContinuationImpl completion) {
        super(completion);
        this.dayRepository = dayRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 goes on over the step, so 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.dayRepository.syncRecords(this);
    }
}
