/*
 * Continuation for Noti.showMealNotification. Each resumption stores the incoming result, sets the
 * sign bit of state, and calls the method again with null, 0 and this.
 */
package app.notifications.continuations;

import android.content.Context;

import com.dalrivo.technologies.Draleto.refactor.core.services.Noti;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.UserWithRelations;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotiUserRelationsContinuation extends ContinuationImpl {
    public Noti savedNoti;
    public Context context;
    public int label;
    public User user;
    public Object result;
    public UserWithRelations userRelations;
    public int state;
    public final Noti noti;

    public NotiUserRelationsContinuation(Noti noti, ContinuationImpl continuation2) {
        super(continuation2);
        this.noti = noti;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        int i = Noti.$stable;
        // Unlike its siblings, this continuation calls an instance method on the stored Noti, so a
        // null noti fails here with NullPointerException.
        return this.noti.showMealNotification(null, 0, this);
    }
}
