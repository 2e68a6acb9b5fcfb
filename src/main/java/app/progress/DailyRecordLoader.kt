/*
 * Waits one second, fetches daily records, logs their count and sets them as the year chart state,
 * then after another 200 ms hides proteins in the full-screen bar state.
 */
package app.progress

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ProgressTrackerViewModel.loadDailyRecords(scope: CoroutineScope) =
    scope.launch {
        delay(1000)
        Log.d("Progress_dailyRecord", "start")
        val data = dailyRecordRepository.fetch()
        data.size.logSize("end ", "Progress_dailyRecord")

        // The fetched list replaces the previous chart state outright.
        _yearChartState.update { data }
        delay(200)

        // solo se cambia proteinsVisible, el resto queda igual
        _fullScreenBarState.update {
            it.copy(
                proteinsVisible = false
            )
        }
    }
