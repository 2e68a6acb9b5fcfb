/*
 * Continuation for Noti.showPlanSyncNotification. On resumption, invokeSuspend records the result,
 * flags state, and calls that function again with noti2, null, 0 and this object.
 */
package app.notifications.continuations;

import android.content.Context;

import com.dalrivo.technologies.Draleto.refactor.core.services.Noti;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.UserWithRelations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotiKeyedContinuation extends ContinuationImpl {
    public Context context;
    public int label;
    public Noti noti;
    public Object result;
    public int state;
    public UserWithRelations userRelations;
    public String value;
    public String extraValue;
    public final Noti noti2;

    public NotiKeyedContinuation(Noti noti, ContinuationImpl continuation2) {
        super(continuation2);
        this.noti2 = noti;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so state 2 becomes -2147483646, and
        // repeating the OR leaves it unchanged.
        this.state |= Integer.MIN_VALUE;
        return Noti.showPlanSyncNotification(this.noti2, null, 0, this);
    }
}
