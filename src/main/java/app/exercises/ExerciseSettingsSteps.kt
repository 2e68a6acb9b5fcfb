package app.exercises

import app.dispatch2.DailyRecordList
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import java.util.ArrayList
import java.util.Date

// The exercise settings' save steps (ActionDispatcher) on the plan's exercise view model.

/**
 * The custom choice: the exercises the user kept ([exercises]) become the recurrent ones, and each
 * is saved again in the day of [date] (syncExercise).
 */
fun PlanExerciseViewModel.saveCustomExercises(exercises: DailyRecordList, date: Date) {
    val ids = ArrayList(exercises.filterIsInstance<Exercise>().map { it.uniqueID })
    setRecurrentExercises(ids)
    ids.forEach { syncExercise(it, date) }
}

/**
 * The health-sync choice: [syncType] "exercisesAndNeat", "exercises" or "neat" turns on the sync of
 * exercises, of the steps (NEAT), or both ([updateHealthSync]); the day is the sync's own.
 */
@Suppress("UNUSED_PARAMETER")
fun PlanExerciseViewModel.syncHealthExercises(syncType: String, date: Date) {
    updateHealthSync(
        exercises = syncType == "exercises" || syncType == "exercisesAndNeat",
        neat = syncType == "neat" || syncType == "exercisesAndNeat",
    )
}
