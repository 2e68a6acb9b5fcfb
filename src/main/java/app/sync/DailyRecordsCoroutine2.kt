package app.sync

import app.core.CacheEntry
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordsRealTime
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation

/**
 * One record's step of DailyRecordsCoroutine (its async block, built in compiled form with its
 * continuation slot, always null): the server's [relations] against the stored record of the same
 * id in [dataSource], as the sync's own per-record step does. A record new on this device gets its
 * row first; the answer is the record's changes (DailyRecordSyncRepository.calculateDailyRecordDiff),
 * none when the diff fails. [relationsByDate] and [day] are the caller's; the step reads neither.
 */
class DailyRecordsCoroutine2(
    @Suppress("UNUSED_PARAMETER") relationsByDate: LinkedHashMap<Any?, Any?>,
    private val relations: DailyRecordsWithRelations,
    @Suppress("UNUSED_PARAMETER") day: Date,
    private val dataSource: CacheEntry,
    private val repository: DailyRecordSyncRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<DailyRecordsRealTime> {
    override suspend fun invoke(scope: CoroutineScope): List<DailyRecordsRealTime> {
        val local = dataSource.getRecordsWithRelationsByIds(listOf(relations.dailyRecordModel.dailyRecordID)).firstOrNull()
        if (local == null) {
            dataSource.updateRecord(relations.dailyRecordModel)
        }
        val diff = repository.calculateDailyRecordDiff(local ?: relations.copy(meals = emptyList()), relations)
        return listOfNotNull((diff as? Response.Success<*>)?.data as? DailyRecordsRealTime)
    }
}
