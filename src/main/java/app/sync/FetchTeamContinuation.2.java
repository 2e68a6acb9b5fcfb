package app.sync;

/**
 * Resume state for fetchTeam. No locals are saved.
 */
public final class FetchTeamContinuation extends Vj.c_2 {
    public int label;

    public Object result;

    public final TeamFacade outer;

    public FetchTeamContinuation(TeamFacade teamFacade, Vj.c_2 continuation) {
        super(continuation);
        this.outer = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchTeam(null, this);
    }
}
