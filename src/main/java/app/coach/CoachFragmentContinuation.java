/*
 * Coroutine block, bound to a coach fragment, that answers whether a new chat-and-reply should
 * start. It gives true only when fragment.N0 is null and fragment.P0 currently holds a non-null
 * request. create copies the block for a new continuation, and invoke runs that copy at once with
 * Unit.
 */
package app.coach;

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest;
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment;

public final class CoachFragmentContinuation extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DraletoCoachFragment fragment;

    public CoachFragmentContinuation(DraletoCoachFragment draletoCoachFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = draletoCoachFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CoachFragmentContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A fresh instance per call keeps each run's continuation separate from this one.
        return ((CoachFragmentContinuation) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        // Finishes without suspending and reads both fields at call time. For example, N0 null
        // with P0 holding a request gives true, and any non-null N0 gives false.
        return Boolean.valueOf(this.fragment.N0 == null && ((CreateChatAndReplyRequest) this.fragment.P0.getValue()) != null);
    }
}
