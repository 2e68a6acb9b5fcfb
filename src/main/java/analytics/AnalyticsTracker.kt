package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * The analytics tracker the plan view model (PlannerViewModel) is built with, and the one the web
 * view screen tracks its screen view with.
 */
class AnalyticsTracker @Inject constructor() {

    /**
     * Logs a screen view to Firebase Analytics (with [screenName] when given; Firebase fills in the
     * current screen otherwise). Without an initialised Firebase app nothing is sent.
     */
    fun trackScreenView(screenName: String? = null) {
        val context = try {
            FirebaseApp.getInstance().applicationContext
        } catch (e: IllegalStateException) {
            Log.w("AnalyticsTracker", "Firebase is not initialised; screen view not tracked", e)
            return
        }
        val params = Bundle()
        screenName?.let { params.putString(FirebaseAnalytics.Param.SCREEN_NAME, it) }
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /**
     * Logs the option a user picked in a plan menu ("remaining", "caloriesSettings", ...) as the
     * event "planOption" with the option as its "option" parameter. Without an initialised Firebase
     * app nothing is sent.
     */
    fun trackOption(option: String) {
        val context = try {
            FirebaseApp.getInstance().applicationContext
        } catch (e: IllegalStateException) {
            Log.w("AnalyticsTracker", "Firebase is not initialised; option $option not tracked", e)
            return
        }
        val params = Bundle()
        params.putString("option", option)
        FirebaseAnalytics.getInstance(context).logEvent("planOption", params)
    }
}
