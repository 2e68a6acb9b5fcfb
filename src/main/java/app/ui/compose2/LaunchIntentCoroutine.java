/*
 * A coroutine body that launches a captured Intent through a captured ActivityResultLauncher,
 * passing a captured options value. invoke makes a fresh copy with create and runs invokeSuspend
 * once with Unit; the launch call is made before invoke returns, and any result comes back through
 * the callback the launcher was registered with.
 */
package app.ui.compose2;

import kotlin.Unit;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class LaunchIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final Intent intent;
    public final x.c_2 options;

   public LaunchIntentCoroutine(androidx.activity.result.ActivityResultLauncher activityResultLauncher, Intent intent, x.c_2 activityTransitionOptions, Continuation continuation) {
        super(2, continuation);
        this.launcher = activityResultLauncher;
        this.intent = intent;
        this.options = activityTransitionOptions;
    }

@Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares the same launcher, intent and options objects; only the continuation
        // differs.
        x.c_2 activityTransitionOptions = this.options;
        return new LaunchIntentCoroutine(this.launcher, this.intent, activityTransitionOptions, continuation);
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        ((LaunchIntentCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        return unit;
    }

@Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result, so launch is not reached after a failure.
        ResultKt.throwOnFailure(obj);
        // Exceptions from launch are not caught here.
        this.launcher.launch(this.intent, this.options);
        return Unit.INSTANCE;
    }
}
