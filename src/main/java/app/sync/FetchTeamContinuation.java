/*
 * Continuation for TeamFacade.fetchTeam carrying only result and label; invokeSuspend hands itself
 * back to fetchTeam with a null first argument.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTeamContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TeamFacade this$0;

    public FetchTeamContinuation(TeamFacade teamFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTeam(null, this);
    }
}
