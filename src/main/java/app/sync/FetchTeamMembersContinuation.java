/*
 * Continuation for TeamFacade.fetchTeamMembers that keeps a TeamFacade and a String between
 * suspension points.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTeamMembersContinuation extends ContinuationImpl {
    public TeamFacade L$0;
    public String L$1;
    public Object result;
    public int label;
    public final TeamFacade this$0;

    public FetchTeamMembersContinuation(TeamFacade teamFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the String argument; the saved String field is what this object
        // carries.
        return this.this$0.fetchTeamMembers(null, this);
    }
}
