/*
 * Suspension frame for AlgoliaFacade.indexUserModel with a UserModel slot. Resuming it calls
 * indexUserModel with null and this frame and returns whatever that returns.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserContinuation extends ContinuationImpl {
    public UserModel userModel;
    public Object result;
    public int label;
    public final AlgoliaFacade algoliaFacade;

    public UserContinuation(AlgoliaFacade algoliaFacade, ContinuationImpl completion) {
        super(completion);
        this.algoliaFacade = algoliaFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes -2147483648 after the OR, and the step is kept in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.algoliaFacade.indexUserModel(null, this);
    }
}
