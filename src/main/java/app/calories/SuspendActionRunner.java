/*
 * Shows a bottom sheet as a coroutine body run in a CoroutineScope and ends with Unit once the
 * show call finishes. invoke builds a fresh copy through create, so each run starts at label 0 and
 * asks for the sheet once. invokeSuspend is a two-step state machine on label, the showing
 * counterpart of ComposeEffectLambda, with no callback after it.
 */
package app.calories;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend body that shows the sheet, as LaunchTaskLambda launches it once the sheet is composed
 * (the calories sheets open themselves on their first composition).
 */
public final class SuspendActionRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final androidx.compose.material3.SheetState state;

    public SuspendActionRunner(androidx.compose.material3.SheetState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendActionRunner(state, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object continuation) {
        return ((SuspendActionRunner) create((CoroutineScope) param1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // label becomes 1 before show, so a suspended show that resumes this object enters
                // case 1 and just returns Unit instead of showing again.
                if (state.show(this) == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
