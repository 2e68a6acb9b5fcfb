package zalretec

import app.calendar.loadDailyMetric
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlin.jvm.internal.Ref

/**
 * The answer of the weight sheet's health-data read (ProgressTrackerViewModel.loadHealthData, as
 * app.calendar.BuildWeightStateCoroutine hands it on, kind 4): on success the weigh-in of the sheet's
 * weight is read again under [unit]; on an error the sheet stops loading and keeps its text. The
 * progress chart's period selector (PeriodSelectionAction, PeriodSelectorLambda) holds its period callback
 * under this name too, and calls [invoke] with the picked period.
 */
class DispatchingLambda(
    private val viewModelRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
    private val unit: String,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val viewModel = viewModelRef.element ?: return
        val state = viewModel.waterDialogState.value ?: return
        when (result) {
            is Response.Success<*> -> state.weight?.let { viewModel.loadDailyMetric(unit, it.fetchRealRegistrationDate()) }
            else -> viewModel.updateWaterDialog(state.copy(isLoading = false))
        }
    }
}
