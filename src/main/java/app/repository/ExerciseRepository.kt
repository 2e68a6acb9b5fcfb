package app.repository

import app.sync.DailyRecordRepository2
import app.coroutines.saveSingleExercises
import planner.dataOrNull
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

    /**
     * Stores [exercise] as a single exercise of [user]'s day of [date] (the day made when missing):
     * its row under the day's record, the record listing it, and the record saved.
     */
    suspend fun update(
        user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User,
        exercise: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise,
        date: java.util.Date
    ): Response<Boolean> = try {
        app.dailyrecord.DailyRecordHelper.ensureRecord(records, date)
        val record = records.getDailyRecordByDate(date).dataOrNull()
        if (record == null) Response.Error(com.dalrivo.technologies.Draleto.refactor.core.bases.Failure.DataNotFound())
        else {
            exercise.dailyRecordID = record.dailyRecordID
            records.saveSingleExercises(listOf(exercise))
            record.exercises.removeAll { it.uniqueID == exercise.uniqueID }
            record.exercises.add(exercise)
            records.updateDailyRecord(record)
        }
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}
