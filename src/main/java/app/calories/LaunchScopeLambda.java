/*
 * A coroutine body that, when run, passes the captured scope, the main dispatcher and a new
 * SetDispatchLambda bound to the captured launcher to wl.D_2.B, then returns Unit. create discards
 * its first argument and rebuilds this lambda from the same scope and launcher with the new
 * continuation.
 */
package app.calories;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class LaunchScopeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final ActivityResultLauncher launcher;

    public LaunchScopeLambda(CoroutineScope scope, ActivityResultLauncher launcher, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchScopeLambda(scope, launcher, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object continuation) {
        return ((LaunchScopeLambda) create((CoroutineScope) param1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletones = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope_ = scope;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = wl.N_2.a;
        // The main dispatcher, not wl.N_2.a, is the one passed to wl.D_2.B below.
        kotlinx.coroutines.MainCoroutineDispatcher dp = Dispatchers.getMain();
        ActivityResultLauncher launcher_ = launcher;
        SetDispatchLambda lambda = new SetDispatchLambda(launcher_, null);
        // Passes 2 as the last argument here, while the sibling calls that give null for the
        // dispatcher pass 3.
        wl.D_2.B(scope_, dp, lambda, 2);
        return Unit.INSTANCE;
    }
}
