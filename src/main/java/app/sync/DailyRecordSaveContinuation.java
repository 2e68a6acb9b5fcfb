/*
 * Keeps the state of RegularItemsFacade.saveDailyRecord across suspensions, including a
 * DailyRecord, a List, a String, a User, a long and a boolean. invokeSuspend stores the resumed
 * value and reenters saveDailyRecord with this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class DailyRecordSaveContinuation extends ContinuationImpl {
    public RegularItemsFacade L$0;
    public DailyRecord L$1;
    public List L$2;
    public String L$3;
    public User L$4;
    public long J$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final RegularItemsFacade this$0;

    public DailyRecordSaveContinuation(RegularItemsFacade regularItemsFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = regularItemsFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging the sign bit lets saveDailyRecord recognize a resume and continue from label
        // using the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveDailyRecord(null, null, false, null, null, this);
    }
}
