/*
 * Updates one exercise for a user and date through the exercise repository. The repository's
 * response is then emitted unchanged to the LiveData scope, whether it reports success or failure.
 */
package app.plan.actions

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import java.util.Date

class ExerciseResultEmitter(
    private val viewModel: ConfigurationPlanViewModel,
    private val user: User,
    private val exercise: SingleExercise,
    private val date: Date
) {
    suspend fun collect(scope: LiveDataScope<Any>) {
        val response = viewModel.exerciseRepository.update(user, exercise, date)
        scope.emit(response)
    }
}
