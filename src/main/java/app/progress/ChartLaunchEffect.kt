package app.progress

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The chart load ProgressActions kind 3 launches on the IO dispatcher: the weights the tab's charts are
 * drawn from are read again into the view model.
 */
class ChartLaunchEffect(
    private val viewModel: ProgressTrackerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._weightsLiveData.value = viewModel.historyRepository.getWeightsByDate(0L)
    }
}
