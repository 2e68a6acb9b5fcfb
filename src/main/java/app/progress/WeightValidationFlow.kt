package app.progress

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class WeightValidationFlow(
    private val repository: CheckInViewModel,
    private val user: User,
    private val weight: Double
){
    /**
     * Emits true once validateWeight returns; an exception from it propagates and nothing is
     * emitted.
     */
    suspend operator fun invoke(scope: LiveDataScope<Boolean>) {
        // The response is not inspected; completion alone is reported
        repository.dateUtils.validateWeight(user, weight)
       scope.emit(true)
    }
}
