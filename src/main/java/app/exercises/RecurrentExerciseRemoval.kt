package app.exercises

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise

/**
 * Takes [recurrentExercise] off its day (its row and the day's record, through the duration use case) and
 * out of the view model's recurrentExercises; a failure sets its errorState.
 */
suspend fun PlanExerciseViewModel.removeRecurrentExercise(recurrentExercise: RecurrentExercise) {
    when (val removed = durationUseCase.deleteRecurrentExercise(recurrentExercise, recurrentExercise.creationDateUTC)) {
        is Response.Success -> recurrentExercises.value = recurrentExercises.value - recurrentExercise.uniqueID
        is Response.Error -> errorState.value = removed.errorMessage
    }
}
