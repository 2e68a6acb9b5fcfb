/*
 * Keeps an untyped L$0 across suspensions of TeamFacade.saveProfile. A resume stores the value in
 * result, marks label with the sign bit and reenters saveProfile with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSaveContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final TeamFacade this$0;

    public ProfileSaveContinuation(TeamFacade teamFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveProfile(this);
    }
}
