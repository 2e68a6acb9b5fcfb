package events

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the app's analytics events (screens and named events) to Firebase Analytics. */
class EventLogger(private val analytics: FirebaseAnalytics) {

    /** Logs that the screen [screenName] was shown; a null name logs nothing. */
    fun log(screenName: String?) {
        screenName ?: return
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /** Logs the event [name] with its [params] (none when null). */
    fun logEvent(params: Bundle?, name: String) {
        analytics.logEvent(name, params)
    }
}
