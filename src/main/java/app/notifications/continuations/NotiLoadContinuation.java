/*
 * Continuation for Noti.startStreakAlert. Each resumption stores the result, flags label, and
 * calls that function again with the stored Noti, null and this.
 */
package app.notifications.continuations;

import android.content.Context;

import com.dalrivo.technologies.Draleto.refactor.core.services.Noti;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotiLoadContinuation extends ContinuationImpl {
    public Context context;
    public int label;
    public Object result;
    public User user;
    public final Noti noti;

    public NotiLoadContinuation(Noti noti, ContinuationImpl continuation2) {
        super(continuation2);
        this.noti = noti;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the sign bit goes into label, not a separate state field; label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return Noti.startStreakAlert(this.noti, null, this);
    }
}
