/*
 * A coroutine body that, when run, passes ClassNameSets.plannerClassNames to the captured
 * ActivityResultLauncher with null options and returns Unit. create ignores its first argument and
 * returns a fresh instance holding the same launcher.
 */
package app.calories;

import androidx.activity.result.ActivityResultLauncher;

import app.analytics.flags.ClassNameSets;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetDispatchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityResultLauncher launcher;

    public SetDispatchLambda(ActivityResultLauncher launcher, Continuation continuation) {
        super(2, continuation);
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetDispatchLambda(launcher, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object continuation) {
        return ((SetDispatchLambda) create((CoroutineScope) param1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletones = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the incoming result, so launch is skipped in that case.
        ResultKt.throwOnFailure(result);
        Set recipeModule = ClassNameSets.allClassNames;
        recipeModule = ClassNameSets.plannerClassNames;
        // launch receives the set as its input and null as options. If the launcher is not
        // registered, launch throws IllegalStateException.
        launcher.launch(recipeModule, null);
        return Unit.INSTANCE;
    }
}
