/*
 * Resume state for TeamFacade.fetchMember, with slots for the facade, a MemberModel and a
 * Comparable. invokeSuspend stores the value, sets label's sign bit and calls fetchMember with
 * null and this object.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.MemberModel;

public final class MemberContinuation extends Vj.c_2 {
    public TeamFacade L$0;

    public MemberModel L$1;

    public Comparable L$2;

    public int label;

    public Object result;

    public final TeamFacade outer;

    public MemberContinuation(TeamFacade teamFacade, Vj.c_2 continuation) {
        super(continuation);
        this.outer = teamFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchMember(null, this);
    }
}
