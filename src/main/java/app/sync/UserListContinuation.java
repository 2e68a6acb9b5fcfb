/*
 * Suspension frame for DayRepository.saveDays, with slots for a repository, two ArrayLists named
 * days and records, and a UserModel. Resuming it calls saveDays with null and this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserListContinuation extends ContinuationImpl {
    public DayRepository savedRepository;
    public ArrayList days;
    public ArrayList records;
    public UserModel userModel;
    public Object result;
    public int label;
    public final DayRepository dayRepository;

    public UserListContinuation(DayRepository dayRepository, ContinuationImpl completion) {
        super(completion);
        this.dayRepository = dayRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set over the step, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.dayRepository.saveDays(null, this);
    }
}
