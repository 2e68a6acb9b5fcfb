package app.sync

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * FirebaseAnalytics.logEvent as the minified build calls it: parameters first, then the event
 * name. A null analytics instance (a logger not yet given one) sends nothing.
 */
fun FirebaseAnalytics?.b(params: Bundle?, name: String) {
    this?.logEvent(name, params)
}

/** The same call under its library name, parameters first as the minified build passes them. */
fun FirebaseAnalytics?.logEvent(params: Bundle?, name: String) {
    this?.logEvent(name, params)
}
