package app.analytics

import android.os.Bundle
import android.util.Log
import app.sync.DraletoEventLogger
import javax.inject.Inject

/**
 * The app's event logger as the check-in view model and the database tab's food list take it: it logs a
 * named event through the app's logger ([DraletoEventLogger.logEvent]).
 */
class AppEventLogger @Inject constructor() {
    fun logEvent(tracker: DraletoEventLogger, name: String, params: Bundle = Bundle()) {
        try {
            tracker.logEvent(params, name)
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }
}
