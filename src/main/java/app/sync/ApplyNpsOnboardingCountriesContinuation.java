/*
 * Holds the suspended state of ParameterUpdater.applyNpsOnboardingCountries: a ParameterUpdater
 * and a String saved across a suspension, plus the resumed result and label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyNpsOnboardingCountriesContinuation extends ContinuationImpl {
    public ParameterUpdater L$0;
    public String L$1;
    public Object result;
    public int label;
    public final ParameterUpdater this$0;

    public ApplyNpsOnboardingCountriesContinuation(ParameterUpdater parameterUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = parameterUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the String, so any earlier value must come from the saved
        // fields.
        return this.this$0.applyNpsOnboardingCountries(null, this);
    }
}
