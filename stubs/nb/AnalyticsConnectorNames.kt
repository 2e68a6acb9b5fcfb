// Firebase Analytics' AnalyticsConnector under the names the minifier left (nb.b_2 the component
// interface, nb.c_2 the connector it is cast to): a(params, origin, name) is logEvent(origin, name, params).
package nb

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector

/** com.google.firebase.analytics.connector.AnalyticsConnector */
typealias b_2 = AnalyticsConnector

/** com.google.firebase.analytics.connector.AnalyticsConnector */
typealias c_2 = AnalyticsConnector

/** AnalyticsConnector.logEvent(origin, name, params) */
fun AnalyticsConnector.a(params: Bundle, origin: String, name: String) {
    logEvent(origin, name, params)
}
