package app.logging

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/** The debug log the plan writes before an analytics event. */
object LogHelpers {
    /** Logs [label] and [bundle] between [separator]s under [tag], and gives [analytics] back to log the event with. */
    @JvmStatic
    fun logAndGetAnalytics(label: String, bundle: Bundle, separator: String, tag: String, analytics: FirebaseAnalytics): FirebaseAnalytics {
        Log.d(tag, "$label$separator $bundle $separator")
        return analytics
    }
}
