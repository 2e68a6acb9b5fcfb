package app.fasting

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import fasting.FastingViewModel
import kotlin.coroutines.Continuation

/**
 * The block of the live data the dashboard's start button observes (PlanTouchListener mode 1):
 * starts a fast of the chosen type now and answers with the view model's result
 * ([FastingViewModel.getResultFor]).
 */
class FastingDataBlock(
    private val viewModel: FastingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Response<Fast>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Response<Fast>>) {
        scope.emitSource(viewModel.getResultFor())
    }
}
