package app.coach;

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest;
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment;

public final class CoachFragmentContinuation extends Vj.i_2 implements ck.n_2 {

    public final DraletoCoachFragment fragment;

    public CoachFragmentContinuation(DraletoCoachFragment draletoCoachFragment, Tj.e_2 continuation) {
        super(2, continuation);
        this.fragment = draletoCoachFragment;
    }

    @Override
    public final Tj.e_2 create(Object obj, Tj.e_2 continuation) {
        return new CoachFragmentContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke builds a fresh instance and runs it once, so no state carries over between
        // calls.
        return ((CoachFragmentContinuation) create(obj, (Tj.e_2) continuation)).invokeSuspend(Pj.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uj.a_2 coroutineSingletons = Uj.a_2.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        // True only while N0 is null and P0 holds a non-null request.
        return Boolean.valueOf(this.fragment.N0 == null && ((CreateChatAndReplyRequest) this.fragment.P0.getValue()) != null);
    }
}
