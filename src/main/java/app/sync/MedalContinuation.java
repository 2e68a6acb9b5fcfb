/*
 * Resume state for TeamFacade.loadMedal, with an int slot I$0 and slots for the facade, a String,
 * a User and a Medal. Resuming sets label's sign bit and calls loadMedal with 0, this object and
 * null, so here the continuation is the middle argument.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Medal;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

public final class MedalContinuation extends Vj.c_2 {
    public int I$0;
    public TeamFacade L$0;
    public String L$1;
    public User L$2;
    public Medal L$3;
    public int label;
    public Object result;
    public final TeamFacade outer;

    public MedalContinuation(TeamFacade teamFacade, Vj.c_2 continuation) {
        super(continuation);
        this.outer = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadMedal(0, this, null);
    }
}
