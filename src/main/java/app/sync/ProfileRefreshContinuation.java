/*
 * Resume frame for RegularItemsFacade.refreshProfile that holds the facade in L$0 across the
 * suspension. Each resume stores the delivered value in result, sets the sign bit of label and
 * calls refreshProfile with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileRefreshContinuation extends ContinuationImpl {
    public RegularItemsFacade L$0;
    public Object result;
    public int label;
    public final RegularItemsFacade this$0;

    public ProfileRefreshContinuation(RegularItemsFacade regularItemsFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = regularItemsFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshProfile(this);
    }
}
