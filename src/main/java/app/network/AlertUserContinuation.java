/*
 * Resumable state object for AlertActionListener. invokeSuspend records the resumed value, sets
 * the top bit of labelBits and returns whatever service.process returns for this object.
 */
package app.network;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import coroutine3.ContinuationImpl;

public final class AlertUserContinuation extends ContinuationImpl {

    public int labelBits;

    public final AlertActionListener service;

    public AlertActionListener owner;

    public User user;

    public Object result;

    public AlertUserContinuation(AlertActionListener service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE keeps the lower bits; for example, 3 becomes -2147483645.
        labelBits |= Integer.MIN_VALUE;
        return service.process(this);
    }
}
