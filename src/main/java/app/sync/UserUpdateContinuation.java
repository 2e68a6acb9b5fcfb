/*
 * Holds RegularItemsFacade.updateUser state between suspensions: three untyped references, two
 * Serializable values, a User and an int in I$0. Each resume stores the delivered value in result,
 * sets the sign bit of label and reenters updateUser with this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class UserUpdateContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Serializable L$2;
    public Serializable L$3;
    public Object L$4;
    public User L$5;
    public int I$0;
    public Object result;
    public int label;
    public final RegularItemsFacade this$0;

    public UserUpdateContinuation(RegularItemsFacade regularItemsFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = regularItemsFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateUser(null, null, null, this);
    }
}
