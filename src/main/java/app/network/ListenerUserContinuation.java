/*
 * Keeps a ChangeListener step owner, a User and the resumed value. invokeSuspend saves the value,
 * marks labelBits with its top bit and returns service.process(this).
 */
package app.network;

import coroutine3.ContinuationImpl;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

public final class ListenerUserContinuation extends ContinuationImpl {

    public int labelBits;

    public final ChangeListener service;

    public ChangeListener stepOwner;

    public User user;

    public Object result;

    public ListenerUserContinuation(ChangeListener service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After the OR, a labelBits of 1 becomes -2147483647.
        labelBits |= Integer.MIN_VALUE;
        return service.process(this);
    }
}
