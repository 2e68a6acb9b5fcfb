/*
 * Paused state of MealSaveSource.saveDetailed, keeping an Object, two Serializable values, a User
 * and an extra Serializable in public fields.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import java.io.Serializable;

import runtime.Continuation2;

public final class MealSaveContinuation extends Continuation2 {
    public final MealSaveSource owner;
    public int flags;
    public Object result;
    public Object first;
    public Serializable key;
    public Serializable value;
    public User user;
    public Serializable extra;

    public MealSaveContinuation(MealSaveSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters saveDetailed with four nulls and itself; the result of that call is what
        // invokeSuspend returns.
        return this.owner.saveDetailed(null, null, null, null, this);
    }
}
