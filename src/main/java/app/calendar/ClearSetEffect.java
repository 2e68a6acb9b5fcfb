/*
 * A one-shot coroutine body that launches the captured ActivityResultLauncher with the string set
 * held in ClassNameSets.allClassNames and null launch options. invoke builds a fresh copy through
 * create, bound to the same launcher and the given continuation, runs that copy's invokeSuspend
 * with Unit, and returns Unit whatever invokeSuspend returns.
 */
package app.calendar;

import app.analytics.flags.ClassNameSets;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Set;
import kotlin.ResultKt;

public final class ClearSetEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ActivityResultLauncher launcher;

    public ClearSetEffect(ActivityResultLauncher launcher, Continuation completion) {
        super(2, completion);
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearSetEffect(this.launcher, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The arguments must be a CoroutineScope and a Continuation, or the casts throw
        // ClassCastException; the receiving instance itself is never run.
        ClearSetEffect copy = (ClearSetEffect) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when the incoming value is a failed Result, so the launch below
        // is skipped.
        ResultKt.throwOnFailure(o);
        Set<String> unusedSet = ClassNameSets.allClassNames;
        Set<String> allClassNames = ClassNameSets.allClassNames;
        launcher.launch(allClassNames, null);
        return Unit.INSTANCE;
    }
}
