/*
 * Processes each daily record concurrently in the receiver scope, waits for all of them and merges
 * their results into one flat list.
 */
package app.sync

import app.core.CacheEntry
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

suspend fun CoroutineScope.DailyRecordsCoroutine(
    records: ArrayList<DailyRecordsWithRelations>,
    relationsByDate: LinkedHashMap<Any?, Any?>,
    day: Date,
    dataSource: CacheEntry,
    repository: DailyRecordSyncRepository
): List<Any?> {
    val list = records.map { relations ->
        async(
            block = DailyRecordsCoroutine2(
                relationsByDate,
                relations,
                day,
                dataSource,
                repository,
                null
            )
        )
    }
    // awaitAll fails if any child fails. Null results are dropped and the remaining nested lists
    // are flattened, so an empty records list gives an empty result.
    val results = list.awaitAll()
    val toCollection = results.filterNotNull()
    return toCollection.flatten()
}
