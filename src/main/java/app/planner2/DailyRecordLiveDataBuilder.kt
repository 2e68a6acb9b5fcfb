/*
 * Emits the Response that resultSource returns for the given date into a LiveData builder scope as
 * one value.
 */
package app.planner2

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

internal class DailyRecordLiveDataBuilder(
    private val viewModel: PlanViewModel,
    private val date: Date,
) {
    suspend fun build(scope: LiveDataScope<Response<DailyRecord>>) {
        scope.emit(viewModel.resultSource.loadRecord(date))
    }
}
