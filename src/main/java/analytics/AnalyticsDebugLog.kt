package analytics

import android.os.Bundle
import app.util.AppUtils

/** The debug line of an analytics event, as the meal plan builder's screens write it before the event. */
object AnalyticsDebugLog {

    /** Logs [prefix], [bundle] and [suffix] under [tag] ([AppUtils.logAndReturn]) and answers [tracker]. */
    fun <T> logAndGetTracker(prefix: String, bundle: Bundle, suffix: String, tag: String, tracker: T): T =
        AppUtils.logAndReturn(StringBuilder(prefix).append(bundle), suffix, tag, tracker)
}
