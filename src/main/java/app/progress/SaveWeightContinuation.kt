/*
 * Passes the weight to the view model's getBodyMeasuresUseCase and returns the result of execute.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

class SaveWeightContinuation(
    private val repository: CheckInViewModel,
    private val weight: Weight
) {
    suspend operator fun invoke() = repository.getBodyMeasuresUseCase.execute(weight)
}
