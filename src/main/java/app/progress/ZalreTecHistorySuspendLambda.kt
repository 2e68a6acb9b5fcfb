/*
 * Loads body measures from a start date and publishes them, replacing the view model's measures
 * state after a one-second pause.
 */
package app.progress

import android.util.Log
import dates.offsetDays
import app.util.dates.startOfDay
import dates.toDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import logging.logInt
import java.time.LocalDate
import java.util.Date

class ZalreTecHistorySuspendLambda(
    val date: LocalDate?,
    val viewModel: ProgressTrackerViewModel
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {

            // Without a date, the start is the start of the day offset by rangeDays - 1 from
            // viewModel.now; for rangeDays 7 the offset is 6 days.
            val startDate: Date =
                if (date != null) {
                    date.toDate()
                } else {
                    val today = viewModel.now
                    startOfDay(offsetDays(viewModel.rangeDays - 1, today))
                }


            Log.d("ZalreTecHistorical", "----- start fetching bodyMeawsures immutable -----")

            val measures = viewModel.userSource
                .loadBodyMeasuresByDate(startDate.time)

            logInt(measures.size, "bodyMeasures size ", "ZalreTecHistorical")

        delay(1_000)
            // The update ignores the previous value, so the whole list is replaced, even by an
            // empty one.
            viewModel.measuresState.update { measures }

    }

}
