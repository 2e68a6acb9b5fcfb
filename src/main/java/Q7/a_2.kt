package Q7

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONObject

/**
 * The fetch of `AppHelpers.fetchOpenIdKey` ([kind] 0), run on the SDK's executor: reads the OpenID
 * keys document at [url] and stores the key named [kid] (an empty string when the document has none)
 * in [response], then wakes the waiting caller. A failure leaves [response] as it was.
 */
class a_2(
    private val url: URL,
    private val response: kotlin.jvm.internal.A_2,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition,
    private val kind: Int
) : Runnable {
    override fun run() {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val data = connection.inputStream.bufferedReader().use { it.readText() }
            response.d = JSONObject(data).optString(kid)
        } catch (e: Exception) {
            Log.d("OidcSecurityUtil", e.message ?: "Error getting public key")
        } finally {
            connection.disconnect()
            lock.lock()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        }
    }
}
