// Stand-in for Retrofit's DefaultCallAdapterFactory.ExecutorCallbackCall as the minifier left it
// (cm.l; the real class is package-private): a Call that runs its delegate and hands each result to
// the callback on the executor d (the main thread on Android). A response that arrives after
// cancel() is reported as an IOException("Canceled"), as Retrofit does.
package cm;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class l implements Call<Object> {
    /** The executor callbacks run on. */
    public final Executor d;
    private final Call<Object> delegate;

    public l(Executor callbackExecutor, Call<Object> delegate) {
        this.d = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback<Object> callback) {
        Objects.requireNonNull(callback, "callback == null");
        l call = this;
        delegate.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> ignored, Response<Object> response) {
                d.execute(() -> {
                    if (delegate.isCanceled()) {
                        callback.onFailure(call, new IOException("Canceled"));
                    } else {
                        callback.onResponse(call, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<Object> ignored, Throwable t) {
                d.execute(() -> callback.onFailure(call, t));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Response<Object> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public Call<Object> clone() {
        return new l(d, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    /** The wrapped call. */
    public Call<Object> delegate() {
        return delegate;
    }
}
