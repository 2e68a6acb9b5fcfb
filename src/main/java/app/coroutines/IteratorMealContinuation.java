/*
 * Paused state of PlanSource.loadPlan, with a raw Iterator and a source in public fields that
 * start as null.
 */
package app.coroutines;

import java.util.Iterator;

import runtime.Continuation2;

public final class IteratorMealContinuation extends Continuation2 {
    public final PlanSource owner;
    public int flags;
    public Object result;
    public Iterator iterator;
    public PlanSource source;

    public IteratorMealContinuation(PlanSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Here the continuation is the first argument of loadPlan, followed by two nulls.
        return this.owner.loadPlan(this, null, null);
    }
}
