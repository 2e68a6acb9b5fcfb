/*
 * Handles a tap on a progress widget. After an optional analytics event, a locked premium widget
 * opens the premium screen; otherwise the widget id decides the action. addMore sets
 * showAddWidgets, and photos opens the photo view state. Other widgets load their detail on the IO
 * dispatcher while the detail flag is set at once. Sleep and steps first need health permission;
 * without it they set the first field of the sync health data state to true.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.helpers2.ActivityHolder
import app.chart.ChartConfig
import app.health.HealthPermissionState
import app.premium.openPremiumScreen
import app.progress.ProgressTrackerViewModel
import app.progress.compose.CheckInState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WidgetTapHandler(private val viewModel: ProgressTrackerViewModel?,
                       private val uiState: MutableState<ProgressTrackerUiState?>?,
                       private val navigator: ActivityHolder?,
                       private val showAddWidgets: MutableState<Boolean>,
                       private val healthPermissionState: MutableState<HealthPermissionState>,
                       private val showWidgetDetail: MutableState<Boolean>) : (ProgressTrackerWidgetUi) -> Unit {
	override fun invoke(
			widget: ProgressTrackerWidgetUi
	) {
		val healthManager = viewModel?.healthManager
		if (healthManager != null) {
			val type = ChartConfig.toAnalyticsType(widget.widgetId)
			try {
				Log.d("LogEvent", " ======= progressTapWidget: type=$type ==========")
				val bundle = Bundle()
				bundle.putString("type", type)
				healthManager.getFirebaseAnalytics().logEvent("progressTapWidget", bundle)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		// The premium lock applies only when isUserPremium is known to be false, so a missing
		// state lets the tap through.
		if (widget.isPremiumFeature && uiState?.value?.extraUiState?.isUserPremium == false) {
			// With no navigator, a tap on a locked widget does nothing.
			if (navigator != null) {
				openPremiumScreen(navigator, origin = "PROGRESS_CARD")
			}
		} else {
			val widgetId = widget.widgetId
			if (widgetId == "addMore") {
				showAddWidgets.value = true
			} else if (widgetId == "photos") {
				if (viewModel != null) {
					val photoState = viewModel.photoViewUIState.value
					viewModel.setPhotoViewUIState(photoState?.copy(CheckInState.OPEN))
				}
			} else {
				val isSleep = widgetId == "sleep"
				if (!isSleep && widgetId != "steps") {
					if (viewModel != null) {
						viewModel.viewModelScope.launch(Dispatchers.IO) {
							viewModel.loadWidgetDetail(widget)
						}
					}
					// The flag is set without waiting for loadWidgetDetail, which runs
					// concurrently on the IO dispatcher.
					showWidgetDetail.value = true
				} else {
					// Sleep and steps need health data access before their detail can open
					if (healthPermissionState.value.isGranted()) {
						if (viewModel != null) {
							viewModel.viewModelScope.launch(Dispatchers.IO) {
								viewModel.loadWidgetDetail(widget)
							}
						}
						showWidgetDetail.value = true
					} else if (viewModel != null) {
						val syncState = viewModel.syncHealthDataUIState
						if (syncState != null) {
							val value = syncState.value
							if (value != null) {
								syncState.value = value.copy(true)
							}
						}
					}
				}
			}
		}
	}
}
