package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerRedirect
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.WeakHashMap

// Where an empty progress widget's tap sends the user, kept per shared home view model (HomeViewModel is another
// part's class: this stands in for a field on it until it has one). Null until a tap sets it.
private val redirects = WeakHashMap<HomeViewModel, MutableStateFlow<ProgressTrackerRedirect?>>()

/** The pending redirect of the progress tab's empty widgets (WidgetEmptyStateClickHandler sets it). */
val HomeViewModel.progressRedirect: MutableStateFlow<ProgressTrackerRedirect?>
    get() = synchronized(redirects) { redirects.getOrPut(this) { MutableStateFlow(null) } }
