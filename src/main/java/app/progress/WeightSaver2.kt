/*
 * Suspending wrapper that saves one Weight through the view model's stepsUseCase.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

class WeightSaver2(
    private val viewModel: ProgressTrackerViewModel,
    private val weight: Weight,
) {
    suspend operator fun invoke() {
        viewModel.stepsUseCase.saveWeight(weight)
    }
}
