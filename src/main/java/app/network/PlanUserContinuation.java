/*
 * Stores a User, a PlanComposeContentWithArgs owner and the resumed value. Resuming records that
 * value, turns on the highest bit of labelBits and returns service.process applied to this object.
 */
package app.network;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import coroutine3.ContinuationImpl;

public final class PlanUserContinuation extends ContinuationImpl {

    public int labelBits;

    public final PlanComposeContentWithArgs service;

    public User user;

    public PlanComposeContentWithArgs owner;

    public Object result;

    public PlanUserContinuation(PlanComposeContentWithArgs service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR is idempotent: applying it twice leaves the same value.
        labelBits |= Integer.MIN_VALUE;
        return service.process(this);
    }
}
