package app.repository

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/** The writes of the days an exercise is added to, through the daily records ([records]). */
class ExerciseRepository(private val records: DailyRecordRepository2) {

    /**
     * Stores the record of the day an exercise is about to go into, so the exercise has a stored
     * day to belong to. True when it is stored.
     */
    suspend fun updateExerciseData(record: DailyRecord): Boolean =
        records.saveDailyRecord(record) is Response.Success
}
