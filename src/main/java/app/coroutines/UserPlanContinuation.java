/*
 * Paused state of PlanSource.fetchUserPlan, with public source and User slots that start as null.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import runtime.Continuation2;

public final class UserPlanContinuation extends Continuation2 {
    public final PlanSource owner;
    public int flags;
    public Object result;
    public PlanSource source;
    public User user;

    public UserPlanContinuation(PlanSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters fetchUserPlan with null and itself and returns its result.
        return this.owner.fetchUserPlan(null, this);
    }
}
