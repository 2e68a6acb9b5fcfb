package app.coroutines

import app.sync.DailyRecordSyncRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.io.Serializable
import java.util.Date

/**
 * The holder RegistrationDateSync syncs a record's day through: the daily record sync
 * repository. (RecipesModule hands one on.)
 */
class MealSaveSource(@JvmField val dailyRecordSyncRepository: DailyRecordSyncRepository) {

    /** Sends today's day to the server (as the day's own update does, not in real time). */
    suspend fun save(): Response<Any> = dailyRecordSyncRepository.updateDailyRecordInFirebase(Date(), false)

    /**
     * Writes [field] = [value] of [dailyRecord] to its day document ([documentId], the record's own
     * when null) and marks the stored record modified.
     */
    suspend fun saveDetailed(dailyRecord: DailyRecord, field: String, value: Serializable, documentId: String?): Response<Boolean> =
        dailyRecordSyncRepository.updateDailyRecordField(documentId, hashMapOf(field to value), dailyRecord)
}
