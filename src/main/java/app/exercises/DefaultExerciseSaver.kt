/*
 * Saves one default exercise for a user on a date through the view model's save use case, then
 * reports the outcome back to that view model.
 */
package app.exercises

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import java.util.Date

class DefaultExerciseSaver(
    private val viewModel: PlanExerciseViewModel,
    private val exercise: DefaultExercise,
    private val date: Date,
    private val user: User,
) {
    suspend operator fun invoke() {
        when (val response = viewModel.saveExerciseUseCase.saveExercise(exercise, date, user)) {
            is Response.Success -> {
                // Only the second element of the success data is posted to resultFlow.
                viewModel.resultFlow.post(response.data.second)
            }
            is Response.Error -> {
                // Loading is cleared only on error; on success it is left unchanged.
                viewModel.setLoading(false)
                println(response.errorMessage)
            }
        }

    }
}
