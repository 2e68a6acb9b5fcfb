/*
 * Coroutine block that stores the data of one captured Response.Success into the view model's
 * couponLiveData. create() returns a fresh instance holding the same view model and response with
 * a new continuation. invoke() builds one that way, runs its invokeSuspend with Unit and returns
 * Unit, whatever invokeSuspend returns.
 */
package app.paywall2;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;

public final class ResponseSuccessPublisher extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Response.Success $success;
    public final PaywallViewModel $viewModel;

    public ResponseSuccessPublisher(PaywallViewModel paywallViewModel, Response.Success success, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = paywallViewModel;
        this.$success = success;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance is returned rather than reusing this one, so each run gets its own
        // continuation.
        return new ResponseSuccessPublisher(this.$viewModel, this.$success, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ResponseSuccessPublisher publisher = (ResponseSuccessPublisher) create(obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        publisher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        // LiveData.setValue must run on the main thread, unlike postValue, so this block has to be
        // dispatched there.
        this.$viewModel.couponLiveData.setValue(this.$success.getData());
        return kotlin.Unit.INSTANCE;
    }
}
