// Stand-in for Retrofit's CompletableFutureCallAdapterFactory.CallCancelCompletableFuture (private to
// Retrofit): the future a Retrofit call is adapted to. Cancelling the future cancels the call.
package calls;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

public final class CallFuture<T> extends CompletableFuture<T> {
    private final Call<?> call;

    public CallFuture(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
