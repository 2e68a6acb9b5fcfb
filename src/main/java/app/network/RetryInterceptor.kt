package app.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Sends a call again when it fails on the way (IOException) or the host is busy or failing (429,
 * 502, 503, 504), up to [maxAttempts] tries with a growing pause between them. Calls whose body can
 * be sent only once are not repeated.
 */
class RetryInterceptor(
    private val maxAttempts: Int = 3,
    private val initialBackoffMillis: Long = 500L,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val canRepeat = request.body?.isOneShot() != true
        var attempt = 1
        var backoff = initialBackoffMillis
        while (true) {
            val response: Response
            try {
                response = chain.proceed(request)
            } catch (e: IOException) {
                if (!canRepeat || attempt >= maxAttempts || chain.call().isCanceled()) throw e
                Log.d(TAG, "${request.method} ${request.url} attempt $attempt failed: ${e.message}")
                pause(backoff)
                attempt++
                backoff *= 2
                continue
            }
            if (response.code !in RETRY_CODES || !canRepeat || attempt >= maxAttempts) {
                return response
            }
            Log.d(TAG, "${request.method} ${request.url} attempt $attempt answered ${response.code}")
            response.close()
            pause(backoff)
            attempt++
            backoff *= 2
        }
    }

    private fun pause(millis: Long) {
        try {
            Thread.sleep(millis)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw IOException("Interrupted while waiting to retry", e)
        }
    }

    private companion object {
        const val TAG = "RetryInterceptor"
        val RETRY_CODES = setOf(429, 502, 503, 504)
    }
}
