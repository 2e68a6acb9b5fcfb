/*
 * Handles a click on a widget's empty state, identified by its key. It first logs an analytics
 * event when the view model has a health manager, then routes by key. Nutrition chart keys ask the
 * home view model to redirect to macros, and water redirects to water. fatPercentage and zalreTec
 * chart keys open today's check-in with the matching field forced visible. Any other key gets only
 * the analytics event.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import android.os.Bundle
import android.util.Log
import app.chart.ChartConfig
import app.locale.CountryCodes
import app.locale.AppConfig
import app.progress.ProgressTrackerViewModel
import app.progress.compose.CheckInState
import app.pushnotification.sheet.HomeViewModel
import app.util.dates.toLocalDateSystem as toLocalDate
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerRedirect
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

class WidgetEmptyStateClickHandler(private val viewModel: ProgressTrackerViewModel?,
                                   private val navigatorRef: Ref.ObjectRef<HomeViewModel?>) : (String) -> Unit {
	override fun invoke(
			it: String
	) {
		val healthManager = viewModel?.healthManager
		if (healthManager != null) {
			val type = ChartConfig.toAnalyticsType(it)
			// Analytics failures are printed and ignored, so the routing below still runs.
			try {
				Log.d("LogEvent", " ======= progressTapWidgetsEmptyState: type=$type ==========")
				val bundle = Bundle()
				bundle.putString("type", type)
				healthManager.getFirebaseAnalytics().logEvent("progressTapWidgetsEmptyState", bundle)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		val nutritionKeys = listOf(ChartConfig.CALORIES, ChartConfig.CARBS, ChartConfig.PROTEINS,
				ChartConfig.TOTAL_FAT, ChartConfig.SATURATED_FAT, ChartConfig.TRANS_FAT,
				ChartConfig.MONOUNSATURATED_FAT, ChartConfig.POLYUNSATURATED_FAT, ChartConfig.SODIUM,
				ChartConfig.FIBER, ChartConfig.SUGAR).map { chart -> chart.key }
		// The order of checks matters: a key found in more than one list takes the first matching
		// branch.
		if (nutritionKeys.contains(it)) {
			// When the holder is empty, the click does nothing beyond analytics.
			navigatorRef.element?.let { homeViewModel ->
				homeViewModel.progressRedirect.update { ProgressTrackerRedirect.MacrosRedirect }
			}
		} else if (listOf("fatPercentage").contains(it)) {
			val date = Date()
			// Today's date, formatted dd-MM-yyyy with the locale from CountryCodes for AppConfig,
			// is the lookup key into bodyMeasuresByDate.
			val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", CountryCodes.localeFor(AppConfig))
			val dateKey = date.toLocalDate().format(formatter)
			if (viewModel != null) {
				// zalreTec is null when nothing is stored for today, and the check-in then
				// opens empty.
				viewModel.setCheckInState(CheckInUIState(currentDate = Date(), state = CheckInState.OPEN,
						zalreTecImmutable = viewModel.bodyMeasuresByDate?.value?.get(dateKey),
						forceFatPercentageVisible = true))
			}
		} else {
			// Keys of zalreTecTypes open the same check-in as fatPercentage, but force the
			// zalreTec field visible instead.
			val zalreTecKeys = ChartConfig.zalreTecTypes().map { chart -> chart.key }
			if (zalreTecKeys.contains(it)) {
				val date = Date()
				val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", CountryCodes.localeFor(AppConfig))
				val dateKey = date.toLocalDate().format(formatter)
				if (viewModel != null) {
					viewModel.setCheckInState(CheckInUIState(currentDate = Date(), state = CheckInState.OPEN,
							zalreTecImmutable = viewModel.bodyMeasuresByDate?.value?.get(dateKey),
							forceZalreTecVisible = true))
				}
			} else if (it == "water") {
				navigatorRef.element?.let { homeViewModel ->
					homeViewModel.progressRedirect.update { ProgressTrackerRedirect.WaterRedirect }
				}
			}
		}
	}
}
