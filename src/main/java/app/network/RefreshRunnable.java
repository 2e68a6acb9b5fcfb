/*
 * A coroutine body that refreshes the viewModel of a captured MainDashboardFragment. Each invoke
 * builds a new copy through create, bound to the same fragment and the given continuation, and
 * runs it with Unit.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RefreshRunnable extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainDashboardFragment fragment;

    public RefreshRunnable(MainDashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new app.network.RefreshRunnable(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Wrong argument types fail the casts with ClassCastException before any refresh.
        RefreshRunnable copy = (RefreshRunnable) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the carried exception if the input is a failed Result, skipping the refresh.
        ResultKt.throwOnFailure(o);
        fragment.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
