/*
 * Continuation for PlanSyncRepository.saveSyncedPlan, holding seven saved references across
 * suspension: the repository, three Serializable slots, two Object slots and a Meal.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class SaveSyncedPlanContinuation extends ContinuationImpl {
    public PlanSyncRepository L$0;
    public Serializable L$1;
    public Serializable L$2;
    public Serializable L$3;
    public Object L$4;
    public Object L$5;
    public Meal L$6;
    public Object result;
    public int label;
    public final PlanSyncRepository this$0;

    public SaveSyncedPlanContinuation(PlanSyncRepository planSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = planSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three leading arguments are null on re-entry, so saveSyncedPlan can only recover its
        // earlier values from these fields.
        return this.this$0.saveSyncedPlan(null, null, null, this);
    }
}
