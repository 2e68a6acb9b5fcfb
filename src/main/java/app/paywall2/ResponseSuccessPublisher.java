package app.paywall2;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;

/**
 * Coroutine body that pushes a successful response's data into couponLiveData.
 */
public final class ResponseSuccessPublisher extends Vj.i_2 implements ck.n_2 {
    public final Response.Success $success;
    public final PaywallViewModel $viewModel;

    public ResponseSuccessPublisher(PaywallViewModel paywallViewModel, Response.Success success, Tj.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = paywallViewModel;
        this.$success = success;
    }

    @Override
    public final Tj.e_2 create(Object obj, Tj.e_2 continuation) {
        // Each start gets a fresh instance holding the same view model and response.
        return new ResponseSuccessPublisher(this.$viewModel, this.$success, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ResponseSuccessPublisher publisher = (ResponseSuccessPublisher) create(obj, (Tj.e_2) continuation);
        Pj.D_2 unit = Pj.D_2.a;
        publisher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uj.a_2 coroutineSingletons = Uj.a_2.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        // setValue must run on the main thread. Null data is set as null, which observers receive.
        this.$viewModel.couponLiveData.setValue(this.$success.getData());
        return Pj.D_2.a;
    }
}
