/*
 * Fetches daily records between startDate and endDate from the planner's preferences store and
 * emits them into a LiveData scope.
 */
package app.diary

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

class RecordsLiveDataEmitter(
    val planner: PlanCalendarViewModel,
    val startDate: Date,
    val endDate: Date,
) {

    suspend fun emit(emitter: LiveDataScope<List<DailyRecord>>) {
        // On an error the observer gets an empty list instead of the failure, so it still receives
        // a value for that branch.
        when (val res = planner.preferencesStore.fetchRecords(startDate, endDate, true)) {
            is Response.Success -> emitter.emit(res.data as List<DailyRecord>)
            is Response.Error -> emitter.emit(emptyList<DailyRecord>())
        }
    }

}
