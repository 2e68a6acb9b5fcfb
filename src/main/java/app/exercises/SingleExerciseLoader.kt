/*
 * Builds the current user's single exercises from the local database and emits them into a
 * LiveData builder. Before that, it emits on flagTwo whether the list is empty.
 */
package app.exercises

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise

class SingleExerciseLoader(private val viewModel: PlanExerciseViewModel) {
    suspend operator fun invoke(emit: LiveDataScope<List<SingleExercise>>) {
        val exercisesToDelete = try {
            val userRepositoryImpl = viewModel.sedentaryUseCase.userRepository
            // A missing current user throws at !!, and the catch below turns that, like any other
            // exception, into an empty list.
            userRepositoryImpl.userDao.getCurrentUser()!!.let { user ->
                val listOfSingleExercises = userRepositoryImpl.exerciseDao.getSingleExercises()
                val singleExercises1 = listOfSingleExercises.map { it.toSingleExercise() }
                val groupedByName = singleExercises1.groupBy { it.name }
                // keep the most recently registered exercise of each name
                val groupedList = groupedByName.values.map { exercises ->
                    exercises.maxByOrNull { it.registritationDateUTC } ?: exercises.first()
                }
                // Keeps exercises whose dailyRecordID shares its first four characters with the
                // user id. take(4) returns strings shorter than four whole, so those are compared
                // in full.
                val singleExercises3 = groupedList.filter {
                    it.dailyRecordID.take(4) == user.id.take(4)
                }
                Log.d("singleExercises", singleExercises3.toString())
                singleExercises3
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        viewModel.flagTwo.emit(exercisesToDelete.isEmpty())
        emit.emit(exercisesToDelete)
    }
}
