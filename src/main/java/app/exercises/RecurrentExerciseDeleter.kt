/*
 * Removes a recurrent exercise from the view model's displayed list before the delete request
 * finishes, then calls durationUseCase.deleteRecurrentExercise. If that call returns an error, the
 * earlier list is restored. Exercises are matched by uniqueID, and only the first match is
 * removed.
 */
package app.exercises

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import java.util.Date

class RecurrentExerciseDeleter(
    private val exercise: RecurrentExercise,
    private val viewModel: PlanExerciseViewModel,
    private val date: Date,
) {
    suspend operator fun invoke() {
        println("UNIQUEID to delete ${exercise.uniqueID}")

        // previousList stays untouched for the rollback while edits go to a copy. A null list is
        // treated as empty.
        val previousList = viewModel.exerciseLiveData.value
        val currentList = previousList
            ?.toMutableList()
            ?: mutableListOf()

        val index = currentList.indexOfFirst {
            println("currentLIST UNIQUEID ${it.uniqueID}")
            it.uniqueID == exercise.uniqueID
        }

        println("index $index")
        // When nothing matches, no list is posted, and an error later causes no rollback.
        if (index != -1) {
            currentList.removeAt(index)
            if (currentList.isEmpty()) {
                viewModel.exerciseLiveData.postValue(SnapshotStateList())
            } else {
                viewModel.exerciseLiveData.postValue(currentList.toMutableStateList())
            }
        }

        // Runs after the local removal. An Error response puts the previous list back.
        when (val response = viewModel.durationUseCase.deleteRecurrentExercise(exercise, date)) {
            is Response.Success -> {
                val dailyRecord = response.data as DailyRecord
            }
            is Response.Error -> if (index != -1) {
                viewModel.exerciseLiveData.postValue(previousList)
            }
        }
    }
}
