package events

import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the analytics event [name] stamped with [time] (milliseconds since the epoch, the "time"
 * parameter), as the progress photo screens record their checkpoints. Without an initialised
 * Firebase app the event is only written to the log.
 */
fun trackEvent(time: Long, name: String) {
    val context = try {
        FirebaseApp.getInstance().applicationContext
    } catch (e: IllegalStateException) {
        Log.w("trackEvent", "Firebase is not initialised; $name not sent")
        return
    }
    val params = Bundle()
    params.putLong("time", time)
    FirebaseAnalytics.getInstance(context).logEvent(name, params)
}
