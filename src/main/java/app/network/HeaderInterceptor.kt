package app.network

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Adds the headers every call to the app's own hosts carries: JSON in and out, the device language
 * and the platform. A header the call already set (Content-Type of a multipart body, for example)
 * is left as it is.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header("Accept") == null) {
            builder.header("Accept", "application/json")
        }
        if (request.header("Content-Type") == null && request.body?.contentType() == null && request.body != null) {
            builder.header("Content-Type", "application/json; charset=utf-8")
        }
        if (request.header("Accept-Language") == null) {
            builder.header("Accept-Language", Locale.getDefault().toLanguageTag())
        }
        if (request.header("X-Platform") == null) {
            // The same value the app sends as "platform"/"app_platform" in its request bodies.
            builder.header("X-Platform", "Android")
        }
        return chain.proceed(builder.build())
    }
}
