/*
 * Continuation for PlanSyncRepository.syncPlanMember, saving the repository and a UserModel
 * between suspension points.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncPlanMemberContinuation extends ContinuationImpl {
    public PlanSyncRepository L$0;
    public UserModel L$1;
    public Object result;
    public int label;
    public final PlanSyncRepository this$0;

    public SyncPlanMemberContinuation(PlanSyncRepository planSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = planSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Two null arguments go back in with this object, so the UserModel kept in L$1 is what
        // carries over.
        return this.this$0.syncPlanMember(null, null, this);
    }
}
