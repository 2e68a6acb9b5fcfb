/*
 * Saves the state of DailyRecordSyncRepository.processRecords across suspensions: a repository, a
 * User, two DailyRecordPlanItem values and an Iterator, so a loop over items can resume where it
 * stopped.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordPlanItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class DailyRecordPlanContinuation extends ContinuationImpl {
    public DailyRecordSyncRepository L$0;
    public User L$1;
    public DailyRecordPlanItem L$2;
    public DailyRecordPlanItem L$3;
    public Iterator L$4;
    public Object result;
    public int label;
    public final DailyRecordSyncRepository this$0;

    public DailyRecordPlanContinuation(DailyRecordSyncRepository dailyRecordSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dailyRecordSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells processRecords that it is being resumed, so it jumps to the stored
        // label and restores the fields above.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processRecords(null, this);
    }
}
