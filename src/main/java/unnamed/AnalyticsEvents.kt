package unnamed

import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs the event name (no parameters), writing it to the debug log as well. */
fun FirebaseAnalytics.logFormattedEvent(name: String) {
    Log.d("logEvent", "======== $name ========")
    logEvent(name, null)
}
