package app.food.viewmodel

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs the event [name] with [params], in the argument order the food sheets use. */
fun FirebaseAnalytics.logEvent(params: Bundle, name: String) = logEvent(name, params)
