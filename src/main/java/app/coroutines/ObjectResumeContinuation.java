package app.coroutines;

import runtime.Continuation2;

/**
 * Re-enters MealTapLogger.logTap; logger is kept while the call is suspended.
 */
public final class ObjectResumeContinuation extends Continuation2 {
    public final MealTapLogger owner;
    public int flags;
    public Object result;
    public MealTapLogger logger;

    public ObjectResumeContinuation(MealTapLogger owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // logMealTap takes only the continuation, so no other inputs are passed.
        return this.owner.logMealTap(this);
    }
}
