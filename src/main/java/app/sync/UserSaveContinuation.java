/*
 * Suspension frame for AlgoliaFacade.indexUser, with slots for a user id and a User. Resuming it
 * calls indexUser with null and this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserSaveContinuation extends ContinuationImpl {
    public String userId;
    public User user;
    public Object result;
    public int label;
    public final AlgoliaFacade algoliaFacade;

    public UserSaveContinuation(AlgoliaFacade algoliaFacade, ContinuationImpl completion) {
        super(completion);
        this.algoliaFacade = algoliaFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 3 becomes -2147483645, and ORing twice changes nothing.
        this.label |= Integer.MIN_VALUE;
        return this.algoliaFacade.indexUser(null, this);
    }
}
