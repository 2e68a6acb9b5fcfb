/*
 * A one-step coroutine body. When run with a CoroutineScope, it builds a ComposeEffectLambda from
 * the captured sheet state, params, callback and holder, and passes it with the captured scope to
 * wl.D_2.B. It returns Unit after that single call and has no suspension point of its own.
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

public final class ComposeParamsLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState holder;
    public final kotlin.jvm.functions.Function1 callback;
    public final ComposeParams params;
    public final androidx.compose.material3.SheetState state;
    public final CoroutineScope scope;

    public ComposeParamsLaunchLambda(CoroutineScope scope, androidx.compose.material3.SheetState state, ComposeParams params, kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState holder, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.state = state;
        this.params = params;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores value and copies all five captured fields into a fresh instance bound to
        // the new continuation, so each invocation runs on its own object.
        return new ComposeParamsLaunchLambda(scope, state, params, callback, holder, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object continuation) {
        // The casts run first, so a first argument that is not a CoroutineScope, or a second one
        // that is not a Continuation, fails with ClassCastException before anything runs.
        return ((ComposeParamsLaunchLambda) create((CoroutineScope) param1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletones = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        androidx.compose.runtime.MutableState holder_ = holder;
        kotlin.jvm.functions.Function1 callback_ = callback;
        androidx.compose.material3.SheetState state_ = state;
        ComposeParams params_ = params;
        ComposeEffectLambda lambda_ = new ComposeEffectLambda(state_, params_, callback_, holder_, null);
        // Uses the captured scope, not the scope passed to invoke, because create discards that
        // one.
        wl.D_2.B(scope, null, lambda_, 3);
        return Unit.INSTANCE;
    }
}
