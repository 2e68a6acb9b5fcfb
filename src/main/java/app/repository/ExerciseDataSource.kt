package app.repository

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise
import planner.dataOrNull
import java.util.Date

/** The exercises logged on the user's days, as stored with the daily records ([records]). */
class ExerciseDataSource(private val records: DailyRecordRepository2) {

    /**
     * Whether the day of [date] already has an exercise named [name] (ignoring case). A blank name
     * matches nothing, so unnamed activity-level exercises are never taken for duplicates.
     */
    suspend fun hasExistingExercise(name: String, date: Date): Boolean {
        if (name.isBlank()) return false
        val record = records.getDailyRecordByDate(date).dataOrNull() ?: return false
        return record.exercises.any { nameOf(it).equals(name.trim(), ignoreCase = true) }
    }

    private fun nameOf(exercise: Exercise): String = when (exercise) {
        is SingleExercise -> exercise.name
        is RecurrentExercise -> exercise.name
        is DefaultExercise -> exercise.name ?: ""
        is SyncExercise -> exercise.name
        else -> ""
    }
}
