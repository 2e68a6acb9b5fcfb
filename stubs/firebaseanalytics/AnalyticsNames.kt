// Names the minifier left for Firebase Analytics members, for the Kotlin files that still call them
// (import firebaseanalytics.b): b(params, name) is FirebaseAnalytics.logEvent(name, params), with the
// arguments in the order the minified call passes them.
package firebaseanalytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** FirebaseAnalytics.logEvent(name, params) */
fun FirebaseAnalytics.b(params: Bundle?, name: String) = logEvent(name, params)
