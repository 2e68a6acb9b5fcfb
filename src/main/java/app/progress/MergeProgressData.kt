/*
 * Merges new body measures, weights or daily records into what is already held, then starts
 * background chart work on the merged result. Each merge keeps the left input and adds only
 * right-hand entries that are not already present. State flags on the view model make each merge
 * also start a one-off history or record load: the weight and measure flags are reset before
 * launching, and the daily record load is stored as a job. All background work runs on the view
 * model scope on the IO dispatcher.
 */
package app.progress

import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DailyRecordImmutableProgressTracker
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.logInt

class MergeProgressData(
    private val viewModel: ProgressTrackerViewModel
) {

    fun mergeBodyMeasures(
        leftInput: Map<String, ZalreTecImmutable>,
        rightInput: Map<String, ZalreTecImmutable>
    ): Map<String, ZalreTecImmutable> {
        // On a duplicate key the left value wins, so left {a=x} and right {a=y, b=z} give {a=x,
        // b=z}.
        val combined = mutableMapOf<String, ZalreTecImmutable>().apply {
            putAll(leftInput)
            rightInput.forEach { (key, value) ->
                if (!containsKey(key)) put(key, value)
            }
        }
        logInt(combined.entries.size, "start combined allZalreTec size ", "RangeDateSelected")
        // The flag is cleared before launching, so measure history starts once until something
        // sets the flag again.
        if (viewModel.isLoadingWidgets) {
            val firstEntry = leftInput.entries.firstOrNull()
            val firstValue = firstEntry?.value
            // The history start date is the registration date of the first entry in leftInput's
            // iteration order, or null when leftInput is empty or that date is missing.
            val odlestRegistrationDate = if (firstEntry == null || firstValue == null || firstValue.registrationDateUTC == null) {
                null
            } else {
                AppUtils.toLocalDateSystem(firstValue.registrationDateUTC)
            }
            viewModel.isLoadingWidgets = false
            viewModel.viewModelScope.launch(Dispatchers.IO, block = ZalreTecHistorySuspendLambda(odlestRegistrationDate, viewModel))
        }
        // The chart recomputation runs on every merge, whatever the state of the flag.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ZalreTecChartSuspendLambda(viewModel, combined))
        return combined
    }

    fun mergeWeights(
        leftInput: Map<String, WeightImmutable>,
        rightInput: Map<String, WeightImmutable>
    ): Map<String, WeightImmutable> {
        // The same left-wins rule applies here, keyed by the map's string key.
        val combined = mutableMapOf<String, WeightImmutable>().apply {
            putAll(leftInput)
            rightInput.forEach { (key, value) ->
                if (!containsKey(key)) put(key, value)
            }
        }
        logInt(combined.entries.size, "start combined weights allWeights size ", "RangeDateSelected")
        // Once hasLoaded is cleared, weight history is launched only by a later merge after the
        // flag is set again.
        if (viewModel.hasLoaded) {
            val firstEntry = leftInput.entries.firstOrNull()
            val firstValue = firstEntry?.value
            val oldestRegistrationDate = if (firstEntry == null || firstValue == null || firstValue.registrationDateUTC == null) {
                null
            } else {
                AppUtils.toLocalDateSystem(firstValue.registrationDateUTC)
            }
            viewModel.hasLoaded = false
            viewModel.viewModelScope.launch(Dispatchers.IO, block = WeightHistorySuspendLambda(oldestRegistrationDate, viewModel))
        }
        viewModel.viewModelScope.launch(Dispatchers.IO, block = WeightChartSuspendLambda(viewModel, combined))
        return combined
    }

    fun mergeDailyRecords(
        leftInput: List<DailyRecordImmutableProgressTracker>,
        rightInput: List<DailyRecordImmutableProgressTracker>
    ): List<DailyRecordImmutableProgressTracker> {
        val seen = mutableSetOf<String?>()
        // Left records are kept as they are, unfiltered; only right records are filtered by date
        // and id.
        val combined = mutableListOf<DailyRecordImmutableProgressTracker>().apply {
            addAll(leftInput)
            seen.addAll(leftInput.map { it.dailyRecordId })
            rightInput
                .filter { digestData ->
                    val start = AppUtils.startOfDay(digestData.realRegistrationDate).compareTo(AppUtils.startOfDay(viewModel.now)) <= 0
                    // The date test runs first, so a future record is never added to seen;
                    // seen.add returns false for an id already present, which also drops repeats
                    // within rightInput, null ids included.
                    start && seen.add(digestData.dailyRecordId)
                }
                .forEach { add(it) }
        }
        logInt(combined.size, "start combined da size ", "ProgressTracker")
        // A null uiScope means no record load has been started: the full-screen bar is set to
        // loading and the launched job is stored, so later merges skip this block.
        if (viewModel.uiScope == null) {
            viewModel.fullScreenBarState.update {
                it.copy(isLoading = true)
            }
            viewModel.uiScope?.cancel()
            viewModel.uiScope = viewModel.viewModelScope.launch(Dispatchers.IO, block = DailyRecordLoader(viewModel))
        }
        // The chart recomputation always runs with the merged list.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = DailyRecordChartSuspendLambda(viewModel, combined))
        return combined
    }
}
