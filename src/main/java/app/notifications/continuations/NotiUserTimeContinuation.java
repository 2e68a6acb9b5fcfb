/*
 * Continuation for Noti.showReferralNotification. Each resumption records the result, sets the
 * sign bit of state, and calls that function again with noti2, null, 0 and this.
 */
package app.notifications.continuations;

import android.content.Context;

import com.dalrivo.technologies.Draleto.refactor.core.services.Noti;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotiUserTimeContinuation extends ContinuationImpl {
    public Context context;
    public int label;
    public Noti noti;
    public Object result;
    public int state;
    public User user;
    public final Noti noti2;

    public NotiUserTimeContinuation(Noti noti, ContinuationImpl continuation2) {
        super(continuation2);
        this.noti2 = noti;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The constructor's Noti goes into noti2; the separate noti field stays null unless set
        // elsewhere and is not read here.
        this.state |= Integer.MIN_VALUE;
        return Noti.showReferralNotification(this.noti2, null, 0, this);
    }
}
