/*
 * Continuation for PlanSyncRepository.loadPlanSyncData, saving the repository, a Serializable, a
 * PlanSync and a UserModel between suspension points.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class LoadPlanSyncDataContinuation extends ContinuationImpl {
    public PlanSyncRepository L$0;
    public Serializable L$1;
    public PlanSync L$2;
    public UserModel L$3;
    public Object result;
    public int label;
    public final PlanSyncRepository this$0;

    public LoadPlanSyncDataContinuation(PlanSyncRepository planSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = planSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the first argument and this as continuation; whatever
        // loadPlanSyncData computed before suspending survives only through the saved fields.
        return this.this$0.loadPlanSyncData(null, this);
    }
}
