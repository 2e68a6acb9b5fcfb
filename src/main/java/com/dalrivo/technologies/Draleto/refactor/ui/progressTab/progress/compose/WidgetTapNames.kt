package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** FirebaseAnalytics.logEvent with the event's parameters first, as WidgetTapHandler calls it. */
fun FirebaseAnalytics.logEvent(params: Bundle, name: String) = logEvent(name, params)
