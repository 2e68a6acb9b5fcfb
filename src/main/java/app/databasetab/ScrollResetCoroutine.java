/*
 * Coroutine body that resets a ScrollTarget unless keepPosition is true. create copies the flag
 * and target into a fresh instance for each launch. invoke runs the body at once with Unit as
 * input and returns Unit whatever the body returns.
 */
package app.databasetab;

public final class ScrollResetCoroutine extends coroutine3.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean keepPosition;

    public final scrolling.ScrollTarget target;

    public ScrollResetCoroutine(boolean keepPosition, scrolling.ScrollTarget target, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.keepPosition = keepPosition;
        this.target = target;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new app.databasetab.ScrollResetCoroutine(this.keepPosition, this.target, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.databasetab.ScrollResetCoroutine lambda = (app.databasetab.ScrollResetCoroutine) this.create(((kotlinx.coroutines.CoroutineScope) obj), ((kotlin.coroutines.Continuation) obj2));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any reset happens.
        kotlin.ResultKt.throwOnFailure(obj);
        if (!this.keepPosition) {
            // The static reset receives the target; with keepPosition true the target is left as
            // it is.
            scrolling.ScrollTarget.reset(this.target);
        }
        return kotlin.Unit.INSTANCE;
    }
}
