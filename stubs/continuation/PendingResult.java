// Stand-in for the coroutine continuation that billing-ktx's queryProductDetails suspends on: a
// result passed to resumeWith (a value, or a failure from results.ResultFactory) is handed on to the
// real kotlin.coroutines.Continuation in Kotlin's compiled Result form.
package continuation;

import kotlin.coroutines.Continuation;

public final class PendingResult {
    private final Continuation<Object> continuation;

    @SuppressWarnings("unchecked")
    public PendingResult(Continuation<?> continuation) {
        this.continuation = (Continuation<Object>) continuation;
    }

    /** Resumes the coroutine: a plain value resumes it normally, a failure result throws in it. */
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
