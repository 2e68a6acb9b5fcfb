/*
 * Resume frame for TeamFacade.loadUserModel that keeps the facade in L$0 and a UserModel in L$1
 * between suspensions. Resuming records the value, marks label with its sign bit and calls
 * loadUserModel with this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserModelContinuation extends ContinuationImpl {
    public TeamFacade L$0;
    public UserModel L$1;
    public Object result;
    public int label;
    public final TeamFacade this$0;

    public UserModelContinuation(TeamFacade teamFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadUserModel(false, this);
    }
}
