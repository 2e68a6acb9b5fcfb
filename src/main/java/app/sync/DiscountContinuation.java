/*
 * Suspension frame for DailyRecordSyncRepository.refreshUser, with slots for a saved repository
 * and a UserModel. Resuming it calls refreshUser with this frame and hands back whatever that
 * returns.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DiscountContinuation extends ContinuationImpl {
    public DailyRecordSyncRepository savedRepository;
    public UserModel userModel;
    public Object result;
    public int label;
    public final DailyRecordSyncRepository dailyRecordSyncRepository;

    public DiscountContinuation(DailyRecordSyncRepository dailyRecordSyncRepository, ContinuationImpl completion) {
        super(completion);
        this.dailyRecordSyncRepository = dailyRecordSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR gives the same result when repeated: label 1 becomes -2147483647, and a label
        // already at that value stays there.
        this.label |= Integer.MIN_VALUE;
        return this.dailyRecordSyncRepository.refreshUser(this);
    }
}
