/*
 * Hides a bottom sheet, then hands the holder's current value to a callback, as a coroutine body
 * run in a CoroutineScope. invoke builds a fresh copy through create, so each run starts at label
 * 0, and invokeSuspend is a two-step state machine keyed on label. The holder is read only after
 * hiding ends, so the callback gets the value of that moment, not the value at launch.
 */
package app.calories;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;

/**
 * Suspend body ComposeParamsLaunchLambda launches once the sheet saved the user: it hides the sheet,
 * then hands the saved user (the holder's value) to the callback.
 */
public final class ComposeEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final androidx.compose.material3.SheetState state;
    public final ComposeParams params;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.compose.runtime.MutableState holder;

    public ComposeEffectLambda(androidx.compose.material3.SheetState state, ComposeParams params, kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState holder, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.params = params;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ComposeEffectLambda(state, params, callback, holder, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object continuation) {
        return ((ComposeEffectLambda) create((CoroutineScope) param1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // label is set before hide so that, if hide suspends and later resumes this
                // object, invokeSuspend enters case 1 and goes on to the callback; if hide returns
                // without suspending, break reaches the callback at once.
                if (state.hide(this) == suspended) return suspended;
                break;
            case 1:
                // A hide that resumed with a failure throws here, so the callback never runs.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        callback.invoke(holder.getValue());
        return Unit.INSTANCE;
    }
}
