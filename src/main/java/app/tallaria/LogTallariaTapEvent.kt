/*
 * Sends an analytics tap event named for whether the user is premium, through the logger of
 * tallariaApi; senkyInputlogTappedEvent runs it on an IO coroutine.
 */
package app.tallaria

import android.util.Log
import app.sync.DraletoEventLogger
import app.analytics.logEvent

suspend fun TallariaViewModel.logTallariaTapEvent(source: String) {
    val logger = tallariaApi.logger
    // Only an empty source is logged; any other source returns here.
    if (source.isNotEmpty()) return

    val isPremium = DraletoEventLogger.isPremiumUser
    if (isPremium) {
        Log.d("LogEvent", "------- log event tallariaTapPremium NEW -------")
        logger.firebaseAnalytics.logEvent("tallariaTapPremium")
    } else {
        Log.d("LogEvent", "------- log event tallaria tap -------")
        logger.firebaseAnalytics.logEvent("tallariaTap")
    }
}
