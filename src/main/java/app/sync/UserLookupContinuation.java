/*
 * Suspension frame for AlgoliaFacade.lookupUserModel with a UserModel slot. Resuming it calls
 * lookupUserModel with null and this frame and passes the return value straight back.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserLookupContinuation extends ContinuationImpl {
    public UserModel userModel;
    public Object result;
    public int label;
    public final AlgoliaFacade algoliaFacade;

    public UserLookupContinuation(AlgoliaFacade algoliaFacade, ContinuationImpl completion) {
        super(completion);
        this.algoliaFacade = algoliaFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For label 1, the OR yields -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.algoliaFacade.lookupUserModel(null, this);
    }
}
