/*
 * Suspension frame for AlgoliaFacade.indexById with a user id slot. Resuming it calls indexById
 * with null and this frame and returns that value.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveStringContinuation extends ContinuationImpl {
    public String userId;
    public Object result;
    public int label;
    public final AlgoliaFacade algoliaFacade;

    public SaveStringContinuation(AlgoliaFacade algoliaFacade, ContinuationImpl completion) {
        super(completion);
        this.algoliaFacade = algoliaFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647 after the OR.
        this.label |= Integer.MIN_VALUE;
        return this.algoliaFacade.indexById(null, this);
    }
}
