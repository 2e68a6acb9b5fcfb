package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team;

import java.util.List;

/**
 * Resume state for fetchTeamMembers. The team, the member list and the current member in L$2 to L$4
 * outlive each suspension.
 */
public final class TeamMemberContinuation extends Vj.c_2 {
    public TeamFacade L$0;

    public Object L$1;

    public Team L$2;

    public List L$3;

    public Member L$4;

    public int label;

    public Object result;

    public final TeamFacade outer;

    public TeamMemberContinuation(TeamFacade teamFacade, Vj.c_2 continuation) {
        super(continuation);
        this.outer = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set, and the low bits still name the state.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchTeamMembers(null, this);
    }
}
