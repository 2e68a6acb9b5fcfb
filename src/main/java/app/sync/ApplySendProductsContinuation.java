/*
 * Suspended state for ParameterUpdater.applySendProducts, saving a ParameterUpdater and an
 * AppPreferences between suspension points; invokeSuspend stores the incoming result and calls
 * back into applySendProducts with this.
 */
package app.sync;

import app.data.preferences.AppPreferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplySendProductsContinuation extends ContinuationImpl {
    public ParameterUpdater L$0;
    public AppPreferences L$1;
    public Object result;
    /**
     * Its sign bit is set on each resume.
     */
    public int label;
    public final ParameterUpdater this$0;

    public ApplySendProductsContinuation(ParameterUpdater parameterUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = parameterUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applySendProducts(this);
    }
}
