package app.dailyrecord

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

/** Creating the stored day a screen or a sync needs when the user has no record for it yet. */
object DailyRecordHelper {

    /**
     * Makes sure the signed-in user has a stored record for the day of [date]: when there is none,
     * an empty day is stored, made from the nearest stored day before it (else the nearest after
     * it) with its targets and meals but nothing logged (DailyRecord.generateEmptyDailyRecord).
     * Success(true) when the day is there afterwards.
     */
    suspend fun ensureRecord(repository: DailyRecordRepository2, date: Date): Response<Boolean> {
        when (val stored = repository.getDailyRecordByDate(date)) {
            is Response.Error -> return stored
            is Response.Success -> if (stored.data != null) return Response.Success(true)
        }
        val userId = repository.dailyRecordDao.currentUserIdOrNull() ?: return Response.Error(Failure.DataNotFound())
        val records = (repository.getAllDailyRecords() as? Response.Success)?.data ?: emptyList()
        val template = records.lastOrNull { it.realRegistrationDate.before(date) } ?: records.firstOrNull()
        val record = DailyRecord.generateEmptyDailyRecord(date, date, userId, template).values.first().dailyRecord
        return repository.saveDailyRecord(record)
    }
}
