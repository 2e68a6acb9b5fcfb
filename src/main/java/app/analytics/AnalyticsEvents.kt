package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs the event [name] without parameters (the database tab's taps). */
fun FirebaseAnalytics.logEvent(name: String) = logEvent(name, null)

/** Logs [analyticsEvent] with [params], parameters first as the database tab writes it. */
fun FirebaseAnalytics.logEvent(params: Bundle?, analyticsEvent: String) = logEvent(analyticsEvent, params)
