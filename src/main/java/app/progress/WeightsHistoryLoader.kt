/*
 * Loads weights from a start date in viewModelScope, logs their count, and after a one-second
 * delay publishes them as the weights state.
 */
package app.progress

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate

internal fun ProgressTrackerViewModel.loadWeightsHistory(date: LocalDate?) =
    viewModelScope.launch {
        // Without a date, the start falls back to startOfDay of addWeekDays(rangeOffsetDays - 1,
        // now).
        val startDate = date?.toStartOfDayDate()
            ?: startOfDay(addWeekDays(rangeOffsetDays - 1, now))
        Log.d("WeightsHistorical", "----- start fetching weights immutable -----")
        val weights = weightRepository.getWeightsByDate(startDate.time)
        weights.size.logSize("weights size ", "WeightsHistorical")
        delay(1000)
        _weightsLiveData.update { weights }
    }
