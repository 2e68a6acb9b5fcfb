/*
 * Continuation for Noti.showNoTeamNotification. Each resumption stores the result and sets the
 * sign bit of state before calling it again.
 */
package app.notifications.continuations;

import com.dalrivo.technologies.Draleto.refactor.core.services.Noti;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotiPendingContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final Noti noti;

    public NotiPendingContinuation(Noti noti, ContinuationImpl continuation2) {
        super(continuation2);
        this.noti = noti;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The argument order is unusual: 0 and this come first, and the stored Noti comes last.
        return Noti.showNoTeamNotification(0, this, null, null, this.noti);
    }
}
