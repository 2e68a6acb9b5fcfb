/*
 * Suspension frame for TeamFacade.loadPreferences with a slot for a saved TeamFacade. Resuming it
 * calls loadPreferences with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferencesContinuation extends ContinuationImpl {
    public TeamFacade savedFacade;
    public Object result;
    public int label;
    public final TeamFacade teamFacade;

    public PreferencesContinuation(TeamFacade teamFacade, ContinuationImpl completion) {
        super(completion);
        this.teamFacade = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The step stays in the low bits and bit 31 is set, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.teamFacade.loadPreferences(this);
    }
}
