import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs an event without parameters (an empty bundle) under [name]. A null analytics instance (a
 * logger not yet given one) sends nothing.
 */
fun FirebaseAnalytics?.logSimpleEvent(name: String) {
    this?.logEvent(name, Bundle())
}
