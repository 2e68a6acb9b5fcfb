/*
 * Resume state for TeamFacade.updateFlag, with slots for the facade, two strings and the boolean
 * Z$0. A resume stores the value, sets label's sign bit and re-enters updateFlag with null, false
 * and this object.
 */
package app.sync;

public final class FlagContinuation extends Vj.c_2 {
    public boolean Z$0;

    public TeamFacade L$0;

    public String L$1;

    public String L$2;

    public int label;

    public Object result;

    public final TeamFacade outer;

    public FlagContinuation(TeamFacade teamFacade, Vj.c_2 continuation) {
        super(continuation);
        this.outer = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.updateFlag(null, false, this);
    }
}
