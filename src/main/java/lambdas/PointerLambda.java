package lambdas;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The press handler (PressGestureScope, Offset) that PointerHandler hands to the tap detector:
 * a press does nothing beyond the detector's own handling (variant is the handler's call site).
 */
public final class PointerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int variant;

    public PointerLambda(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object offset, Object continuation) {
        return new PointerLambda(3, (Continuation) continuation, variant).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
