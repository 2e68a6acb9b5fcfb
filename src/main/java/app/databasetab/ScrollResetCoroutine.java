package app.databasetab;

/**
 * Suspend block that resets the scroll target unless told to keep the current position.
 */
public final class ScrollResetCoroutine extends coroutine3.SuspendLambda implements functional.Function2 {
    public final boolean keepPosition;

    public final scrolling.ScrollTarget target;

    public ScrollResetCoroutine(boolean keepPosition, scrolling.ScrollTarget target, coroutine.Continuation2 completion) {
        super(2, completion);
        this.keepPosition = keepPosition;
        this.target = target;
    }

    @Override
    public final coroutine.Continuation2 create(Object obj, coroutine.Continuation2 completion) {
        return new app.databasetab.ScrollResetCoroutine(this.keepPosition, this.target, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh copy. It never suspends and always returns Unit.
        app.databasetab.ScrollResetCoroutine lambda = (app.databasetab.ScrollResetCoroutine) this.create(((coroutines.CoroutineScope) obj), ((coroutine.Continuation2) obj2));
        core2.Unit unit = core2.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutine2.CoroutineSingletons suspended = coroutine2.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultChecks.throwOnFailure(obj);
        // A true keepPosition leaves the target untouched. Only false resets it.
        if (!this.keepPosition) {
            scrolling.ScrollTarget.reset(this.target);
        }
        return core2.Unit.INSTANCE;
    }
}
