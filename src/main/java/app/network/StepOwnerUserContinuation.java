/*
 * Suspension state for StepOwner with a step owner, a User and the resumed value. Resuming stores
 * the value, sets the highest bit of labelBits and returns service.process(this).
 */
package app.network;

import coroutine3.ContinuationImpl;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

public final class StepOwnerUserContinuation extends ContinuationImpl {

    public int labelBits;

    public final StepOwner service;

    public StepOwner stepOwner;

    public User user;

    public Object result;

    public StepOwnerUserContinuation(StepOwner service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits survive the OR; for example, 4 becomes -2147483644.
        labelBits |= Integer.MIN_VALUE;
        return service.process(this);
    }
}
