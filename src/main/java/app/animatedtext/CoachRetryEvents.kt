package app.animatedtext

import android.os.Bundle
import android.util.Log
import app.sync.DraletoEventLogger

/**
 * Logs "coachFailButtonTap" when the user taps the retry button of the coach's error bubble, with the
 * chat's source and id, as the other coach events carry them.
 */
fun DraletoEventLogger.logCoachFailButtonTap(source: String?, chatID: Long?) {
    try {
        val bundle = Bundle()
        source?.let { bundle.putString("source", it) }
        chatID?.let { bundle.putInt("chatID", it.toInt()) }
        firebaseAnalytics().logEvent("coachFailButtonTap", bundle)
        Log.d("LogEvent", " ======= logging coachFailButtonTap $bundle ==========")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
