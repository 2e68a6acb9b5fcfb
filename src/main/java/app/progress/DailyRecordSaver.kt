package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.CoroutineScope

/**
 * The save step of a weigh-in's new photo (WeightScreenCallbacks kind 0 launches it on the IO dispatcher): the
 * weight is stored through the view model's weight use case and, once stored, the weights are read again.
 */
class DailyRecordSaver(
    private val viewModel: ProgressTrackerViewModel,
    private val weight: Weight,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.stepsUseCase.saveWeight(weight) is Response.Success) viewModel.loadWeights()
    }
}
