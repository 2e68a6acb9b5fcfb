/*
 * Carries a MainDashboardFragment owner, a User and the latest resumed value. On resume it stores
 * the value, flags labelBits and passes itself to service.process.
 */
package app.network;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import coroutine3.ContinuationImpl;

public final class DashboardUserContinuation extends ContinuationImpl {

    public int labelBits;

    public final MainDashboardFragment service;

    public MainDashboardFragment owner;

    public User user;

    public Object result;

    public DashboardUserContinuation(MainDashboardFragment service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; a labelBits of 0 becomes Integer.MIN_VALUE.
        labelBits |= Integer.MIN_VALUE;
        return service.process(this);
    }
}
