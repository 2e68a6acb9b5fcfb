package A

import app.user.repository.TypedWrapper
import java.io.IOException

/**
 * The Runnable the minifier merged from Retrofit's executor-callback lambdas (A.g_2): TypedWrapper's
 * Retrofit-callback kind posts one of these to the callback executor for each result of the call.
 * owner is that TypedWrapper (second holds the cm.l call), callback the caller's retrofit2.Callback
 * and payload the response (variant 25) or the failure (variant 26). As Retrofit does, a response
 * that arrives after the call was cancelled is reported as IOException("Canceled").
 */
class g_2(
    private val owner: Any?,
    private val callback: Any?,
    private val payload: Any?,
    private val variant: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val call = (owner as TypedWrapper).second as cm.l
        val target = callback as retrofit2.Callback<Any?>
        when (variant) {
            25 -> if (call.isCanceled) {
                target.onFailure(call, IOException("Canceled"))
            } else {
                target.onResponse(call, payload as retrofit2.Response<Any?>)
            }
            26 -> target.onFailure(call, payload as Throwable)
            else -> throw IllegalArgumentException("Unknown callback variant $variant")
        }
    }
}
