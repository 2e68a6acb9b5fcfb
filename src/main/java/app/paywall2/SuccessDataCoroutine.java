/*
 * Suspend block that copies the data of a Response.Success into the view model's loading LiveData,
 * treating that data as a Boolean.
 */
package app.paywall2;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SuccessDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response.Success $success;
    public final PaywallViewModel this$0;

    public SuccessDataCoroutine(PaywallViewModel paywallViewModel, Response.Success success, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallViewModel;
        this.$success = success;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuccessDataCoroutine(this.this$0, this.$success, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy holding the same view model and response, runs it at once, and
        // returns Unit.
        SuccessDataCoroutine coroutine = (SuccessDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons objResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, leaving the loading value unchanged.
        ResultKt.throwOnFailure(obj);
        // setValue notifies observers synchronously and must run on the main thread. Data that is
        // not a Boolean fails the cast, while null is set as null.
        this.this$0.getLoadingLiveData().setValue((Boolean) this.$success.getData());
        return Unit.INSTANCE;
    }
}
