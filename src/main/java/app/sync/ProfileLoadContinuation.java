/*
 * Keeps a TeamFacade in L$0 while TeamFacade.loadProfile is suspended. Resuming records the value,
 * flags label with its sign bit and reenters loadProfile, whose only argument is this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileLoadContinuation extends ContinuationImpl {
    public TeamFacade L$0;
    public Object result;
    public int label;
    public final TeamFacade this$0;

    public ProfileLoadContinuation(TeamFacade teamFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadProfile(this);
    }
}
