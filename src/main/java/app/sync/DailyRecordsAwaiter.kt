/*
 * Loads each daily record relation concurrently in the given scope, one async DailyRecordLoader
 * per entry, and returns the results in list order once all finish.
 */
package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class DailyRecordsAwaiter(
    val relations: java.util.ArrayList<DailyRecordsWithRelations>,
    val owner: DailyRecordSyncRepository) {
    suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        return relations.map { scope.async { DailyRecordLoader(owner, it)() } }.awaitAll()
    }
}
