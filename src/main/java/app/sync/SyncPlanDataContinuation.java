/*
 * Continuation for PlanSyncRepository.syncPlanData carrying only result and label; on resume
 * syncPlanData is re-entered with null, false, null and this.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncPlanDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlanSyncRepository this$0;

    public SyncPlanDataContinuation(PlanSyncRepository planSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = planSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncPlanData(null, false, null, this);
    }
}
