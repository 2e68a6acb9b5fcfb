/*
 * Continuation state for PaywallViewModel.fetchResponse. On resumption it stores the result in
 * lastValue, sets the top bit of label, and calls fetchResponse again with this object as the
 * continuation.
 */
package app.paywall2;

import coroutine3.Continuation2;

public final class ViewModelContinuation extends Continuation2 {
    public Object L$0;
    public Object lastValue;
    public int label;
    public final PaywallViewModel this$0;

    public ViewModelContinuation(PaywallViewModel paywallViewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = paywallViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.label |= 0x80000000;
        return this.this$0.fetchResponse(0, this, null);
    }
}
