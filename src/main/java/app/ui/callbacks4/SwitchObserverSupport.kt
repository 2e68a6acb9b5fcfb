package app.ui.callbacks4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec.PelneTecActivity

// Members SwitchObserver's branches read on the screens they observe for.

/** The photo-share screen's view model (kind 3): the plan's, which uploads the meal photo. */
fun PelneTecActivity.getPelneTecViewModel(): PlannerViewModel = plannerViewModel

/** The web view screen's view model (kind 2): its activity-scoped HomeViewModel. */
val WebViewActivity.webViewModel: HomeViewModel
    get() = ViewModelProvider(this)[HomeViewModel::class.java]

/**
 * The value the web view screen waits for before it builds the web view (kind 2 clears it once
 * built). No screen hands one over, so there is none.
 */
@Suppress("UnusedReceiverParameter")
val HomeViewModel.pendingValue: MutableLiveData<Any?>?
    get() = null
