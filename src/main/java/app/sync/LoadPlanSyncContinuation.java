/*
 * Continuation for PlanSyncRepository.loadPlanSync that keeps several values alive across
 * suspension: one Object, four Serializable slots and a PlanSyncMember.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class LoadPlanSyncContinuation extends ContinuationImpl {
    public Object L$0;
    public Serializable L$1;
    public Serializable L$2;
    public Serializable L$3;
    public Serializable L$4;
    public PlanSyncMember L$5;
    public Object result;
    public int label;
    public final PlanSyncRepository this$0;

    public LoadPlanSyncContinuation(PlanSyncRepository planSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = planSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadPlanSync gets null for its first argument on re-entry, so everything it needs after
        // the suspension must already be in the L$ fields.
        return this.this$0.loadPlanSync(null, this);
    }
}
