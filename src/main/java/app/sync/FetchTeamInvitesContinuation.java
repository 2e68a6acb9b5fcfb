/*
 * Continuation for TeamFacade.fetchTeamInvites with no saved locals; on resume fetchTeamInvites is
 * re-entered with two null arguments and this continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTeamInvitesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TeamFacade this$0;

    public FetchTeamInvitesContinuation(TeamFacade teamFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTeamInvites(null, null, this);
    }
}
