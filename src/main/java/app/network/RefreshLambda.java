/*
 * A one-shot coroutine body that calls refresh() on the viewModel of the captured
 * PlanComposeContentWithArgs. invoke creates a fresh instance with the same content and the
 * supplied continuation, runs it with Unit and returns Unit.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlanComposeContentWithArgs content;

    public RefreshLambda(PlanComposeContentWithArgs content, Continuation completion) {
        super(2, completion);
        this.content = content;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshLambda(this.content, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The two arguments must be a CoroutineScope and a Continuation, or the casts throw
        // ClassCastException.
        RefreshLambda copy = (RefreshLambda) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result arriving here is rethrown, so refresh is not called.
        ResultKt.throwOnFailure(o);
        content.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
