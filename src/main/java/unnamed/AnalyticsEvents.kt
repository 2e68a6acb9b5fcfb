package unnamed

import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs the event name (no parameters), writing it to the debug log as well. */
fun FirebaseAnalytics.logFormattedEvent(name: String) {
    Log.d("logEvent", "======== $name ========")
    logEvent(name, null)
}

/**
 * Logs the event [analyticsEvent] with [params], in the order the app's event code passes them
 * (parameters first); FirebaseAnalytics.logEvent takes the name first.
 */
fun FirebaseAnalytics.logEvent(params: android.os.Bundle?, analyticsEvent: String) {
    logEvent(analyticsEvent, params)
}
