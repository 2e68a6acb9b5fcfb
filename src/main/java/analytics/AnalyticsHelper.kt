package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Analytics of the text-to-food screens: events are queued while the flow runs ([logEvent]) and
 * sent to Firebase Analytics together by [flush], which the text-to-food activity calls when it
 * is destroyed. Without an initialised Firebase app the events stay queued.
 */
class AnalyticsHelper @Inject constructor() {
    private val pending = ConcurrentLinkedQueue<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle? = null) {
        pending.add(name to params)
    }

    suspend fun flush() {
        if (pending.isEmpty()) return
        val context = try {
            FirebaseApp.getInstance().applicationContext
        } catch (e: IllegalStateException) {
            Log.w("AnalyticsHelper", "Firebase is not initialised; ${pending.size} events kept", e)
            return
        }
        withContext(Dispatchers.IO) {
            val analytics = FirebaseAnalytics.getInstance(context)
            while (true) {
                val (name, params) = pending.poll() ?: break
                analytics.logEvent(name, params)
            }
        }
    }
}
