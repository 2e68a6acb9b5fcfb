/*
 * A coroutine body that, when run, builds a SuspendActionRunner for the captured SheetState,
 * passes it with the captured scope to wl.D_2.B, and then returns Unit. invoke casts its arguments
 * to CoroutineScope and Continuation and runs a fresh copy made by create.
 */
package app.calories;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final androidx.compose.material3.SheetState state;

    public LaunchTaskLambda(CoroutineScope scope, androidx.compose.material3.SheetState state, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is dropped. The new instance keeps the original scope and state, so
        // the scope given to invoke never replaces them.
        return new LaunchTaskLambda(scope, state, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object continuation) {
        return ((LaunchTaskLambda) create((CoroutineScope) param1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletones = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope_ = scope;
        androidx.compose.material3.SheetState state_ = state;
        SuspendActionRunner lambda = new SuspendActionRunner(state_, null);
        wl.D_2.B(scope_, null, lambda, 3);
        return Unit.INSTANCE;
    }
}
