package app.network

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Network-level interceptor that reports failed calls: a transport error is recorded to
 * Crashlytics and rethrown, and a server error (5xx) is logged with its method and URL. The
 * response itself is handed on unchanged, so callers still see its code and error body.
 */
class ErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.w(TAG, "${request.method} ${request.url} failed: ${e.message}")
            record(IOException("${request.method} ${request.url.encodedPath} failed", e))
            throw e
        }
        if (response.code >= 500) {
            Log.w(TAG, "${request.method} ${request.url} answered ${response.code} ${response.message}")
            record(IOException("${request.method} ${request.url.encodedPath} answered ${response.code}"))
        } else if (!response.isSuccessful) {
            Log.d(TAG, "${request.method} ${request.url} answered ${response.code}")
        }
        return response
    }

    private fun record(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    private companion object {
        const val TAG = "ErrorInterceptor"
    }
}
