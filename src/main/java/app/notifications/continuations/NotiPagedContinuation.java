/*
 * Continuation for Noti.showGenericNotification. Each resumption stores the incoming result, sets
 * the sign bit of label, and calls that function again with the stored Noti, null, 0 and this.
 */
package app.notifications.continuations;

import com.dalrivo.technologies.Draleto.refactor.core.services.Noti;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotiPagedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Noti noti;

    public NotiPagedContinuation(Noti noti, ContinuationImpl continuation2) {
        super(continuation2);
        this.noti = noti;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Noti.showGenericNotification(this.noti, null, 0, this);
    }
}
