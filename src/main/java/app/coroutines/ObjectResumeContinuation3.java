/*
 * Paused state of MealTapLogger.logMealTap, with a public logger slot; each resume stores the
 * value, sets the sign bit of flags and calls logMealTap(this).
 */
package app.coroutines;

import runtime.Continuation2;

public final class ObjectResumeContinuation3 extends Continuation2 {
    public final MealTapLogger owner;
    public int flags;
    public Object result;
    public MealTapLogger logger;

    public ObjectResumeContinuation3(MealTapLogger owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.logMealTap(this);
    }
}
