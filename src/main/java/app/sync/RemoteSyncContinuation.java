/*
 * Keeps MealRepository.syncRemote state across suspensions: two booleans, three untyped
 * references, a String, a Map and a Context. A resume writes the delivered value to result, sets
 * the sign bit of label and reenters syncRemote with this frame.
 */
package app.sync;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

public final class RemoteSyncContinuation extends ContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public String L$3;
    public Map L$4;
    public Context L$5;
    public Object result;
    public int label;
    public final MealRepository this$0;

    public RemoteSyncContinuation(MealRepository mealRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncRemote(null, null, null, null, false, false, this);
    }
}
