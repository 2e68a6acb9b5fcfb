/*
 * Continuation for TeamFacade.fetchTeamStats with no locals of its own; resuming records the value
 * in result and calls fetchTeamStats again with a null argument.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTeamStatsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TeamFacade this$0;

    public FetchTeamStatsContinuation(TeamFacade teamFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTeamStats(null, this);
    }
}
