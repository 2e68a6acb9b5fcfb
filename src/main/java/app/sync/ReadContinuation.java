/*
 * Suspension frame for TeamFacade.read holding only the result and step label. Resuming it calls
 * read with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TeamFacade teamFacade;

    public ReadContinuation(TeamFacade teamFacade, ContinuationImpl completion) {
        super(completion);
        this.teamFacade = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For label 1, the OR gives -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.teamFacade.read(this);
    }
}
