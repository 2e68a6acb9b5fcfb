package app.network

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Signs calls with the Firebase ID token of the signed-in user as "Bearer <token>". A call that
 * already names its own Authorization header keeps it. When the host answers 401 the token is
 * refreshed once and the call is sent again.
 */
class AuthInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHORIZATION) != null) {
            return chain.proceed(request)
        }
        val token = idToken(false) ?: return chain.proceed(request)
        val response = chain.proceed(request.withToken(token))
        if (response.code != 401 || request.body?.isOneShot() == true) {
            return response
        }
        // The token may have expired between reading and sending: refresh once and retry.
        val refreshed = idToken(true) ?: return response
        response.close()
        return chain.proceed(request.withToken(refreshed))
    }

    private fun Request.withToken(token: String): Request =
        newBuilder().header(AUTHORIZATION, "Bearer $token").build()

    /** The signed-in user's ID token, or null when nobody is signed in or it can't be had. */
    private fun idToken(forceRefresh: Boolean): String? {
        val user = FirebaseAuth.getInstance().currentUser ?: return null
        return try {
            val task = user.getIdToken(forceRefresh)
            val result = if (task.isComplete) task.result else Tasks.await(task, TOKEN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            result?.token
        } catch (e: Exception) {
            Log.w(TAG, "Could not get the ID token for ${context.packageName}", e)
            null
        }
    }

    private companion object {
        const val TAG = "AuthInterceptor"
        const val AUTHORIZATION = "Authorization"
        const val TOKEN_TIMEOUT_SECONDS = 30L
    }
}
