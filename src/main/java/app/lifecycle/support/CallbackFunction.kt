package app.lifecycle.support

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Bridges an OkHttp callback to a continuation, and doubles as a handler that cancels the call
 * when given a cause.
 */
class CallbackFunction(
    private val call: Call,
    private val continuation: Continuation<Any>
) : Callback, (Throwable?) -> Unit {
    /**
     * Resumes with the Response itself; its body is not closed here.
     */
    override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        // Don't bother resuming if the request has already been canceled.
        if (!call.isCanceled()) continuation.resumeWithException(e)
    }
    // Cancels the call; failures while cancelling are ignored.
    override fun invoke(
        cause: Throwable?
    ){
        try {
            call.cancel()
        } catch (_: Throwable){

        }
    }
}
