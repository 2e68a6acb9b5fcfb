/*
 * Suspend block that clears the paywall view model's selected product by posting null to
 * selectedProductLiveData, without ever suspending.
 */
package app.paywall2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class PostNullCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaywallViewModel this$0;

    public PostNullCoroutine(PaywallViewModel paywallViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostNullCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the given continuation and runs its body at
        // once, returning Unit instead of a suspension marker.
        PostNullCoroutine coroutine = (PostNullCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons objResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any change is made.
        ResultKt.throwOnFailure(obj);
        // postValue hands the null to the main thread later, so observers see it after this
        // returns, not during.
        this.this$0.selectedProductLiveData.postValue(null);
        return Unit.INSTANCE;
    }
}
