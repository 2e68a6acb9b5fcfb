/*
 * Sets up the builder screen's dates, then watches its state. When the current destination is the
 * splash builder screen, it either restores a saved date range once or falls back to the view
 * model's start date. It then combines the current record, plan data, loaded flag and selected
 * date through the match check. Only changed results pass, and only while the view is at least
 * started. They go to a chain of match-state stages that ends in a collector.
 */
package app.diary

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import dates.adjustToDay
import dates.datesBetween
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("unchecked_cast")
class MealPlanBuilderSetupCoroutine(private val fragment: MealPlanBuilderFragment) {
    suspend fun run() {
        val host = fragment
        val navOptions = NavHostFragment.findNavController(host).currentDestination
        val isFromSplash = navOptions?.id == R.id.splashMealPlanBuilderBlockFourFragment
        if (isFromSplash) {
            val activity: Activity? = host.getActivity()
            val intent: Intent? = activity?.getIntent()
            val fromSplash = activity?.let { intent?.getBooleanExtra("IS_FROM_SPLASH_ACTIVITY", false) } ?: false
            // The flag is set before the restore so a later run with the same view model skips it.
            // The saved range is cleared at the end, so it is applied once.
            if (host.getMSharedPreferences().getBuilderDateRange() != null && fromSplash && !host.viewModel.isSplashDatesApplied) {
                host.viewModel.isSplashDatesApplied = true
                val dates = host.getMSharedPreferences().getBuilderDateRange()!!
                val startTimetabsolute =
                    Date(dates.startTime).adjustToDay()
                val endTimetabsolute =
                    Date(host.getMSharedPreferences().getBuilderDateRange()!!.endTime).adjustToDay()
                // Both ends are adjusted to whole days before the dates between them become the
                // builder's dates.
                val intervalwithbuildplan =
                    startTimetabsolute.datesBetween(endTimetabsolute)
                host.viewModel.setBuilderDates(intervalwithbuildplan)
                // The first selected date comes from the saved record ID, not from the start time.
                val firstDate =
                    (DailyRecord.fetchRealRegistrationDate(host.getMSharedPreferences().getBuilderDateRange()!!.dailyRecordId))
                host.viewModel.setSelectedDate(firstDate)
                host.getMPlanViewmodel().setSelectedPlanDate(firstDate)
                host.getMSharedPreferences().setBuilderDateRange(null)
            } else {
                val dateNowTime = host.viewModel.getStartDate().getTime()
                host.viewModel.setSelectedDate(Date(dateNowTime))
                host.getMPlanViewmodel().setSelectedPlanDate(Date(dateNowTime))
            }
        }

        val viewModel = host.viewModel
        val currentDailyRecordFlow = host.viewModel.currentDailyRecordFlow
        val basicBuilderDataFlow = host.viewModel.basicBuilderDataFlow
        // DailyRecordMatchCheck is the combine transform. distinctUntilChanged drops repeated
        // booleans, so the collector sees only changes.
        combine(
            currentDailyRecordFlow,
            basicBuilderDataFlow,
            viewModel.isPlanLoadedFlow,
            viewModel.selectedDateFlow,
            DailyRecordMatchCheck(currentDailyRecordFlow, viewModel),
        ).distinctUntilChanged()
            .flowWithLifecycle(host.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(
                MatchStateOperator(MatchStateOperator(MatchStateCollector(host, 0), host, 1), host, 0),
            )
    }
}
