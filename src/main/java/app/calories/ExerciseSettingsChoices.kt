package app.calories

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.dispatch2.DailyRecordList
import app.exercises.PlanExerciseViewModel
import app.exercises.saveCustomExercises
import app.exercises.syncHealthExercises
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import java.util.Date

// The exercise settings' choices as the save button of the calories settings hands them on
// (ConfigurationButtonAction), through the save steps of app.exercises.ExerciseSettingsSteps.

/** The custom choice: the exercises the user kept become the recurrent ones, saved in the day of [date]. */
fun PlanExerciseViewModel.addCustomExercise(exercises: SnapshotStateList<*>, date: Date) {
    val kept = DailyRecordList()
    exercises.filterIsInstance<Exercise>().forEach { kept.add(it) }
    saveCustomExercises(kept, date)
}

/** The health-sync choice, with no exercise named: exercises and steps come from the health sync. */
@Suppress("UNUSED_PARAMETER")
fun PlanExerciseViewModel.syncExercise(exerciseId: Nothing?, date: Date) = syncHealthExercises("exercisesAndNeat", date)
