package app.diary

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The daily record the meal plan builder is showing. Callers collect it as a flow, read and set
 * its current record through value, or reach the underlying state flow through flow.
 */
class RecordFlow(
    val flow: MutableStateFlow<DailyRecord?> = MutableStateFlow(null),
) : Flow<DailyRecord?> by flow {
    var value: DailyRecord?
        get() = flow.value
        set(record) {
            flow.value = record
        }
}
