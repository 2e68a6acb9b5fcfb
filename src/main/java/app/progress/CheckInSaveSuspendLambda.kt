/*
 * Saves the given check-in through the view model's weight-update use case when invoked from a
 * coroutine.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import kotlinx.coroutines.CoroutineScope

class CheckInSaveSuspendLambda(

    val viewModel: CheckInViewModel,
    val checkIn: CheckInData,
) {

    suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateWeightUseCase.save(checkIn)
    }
}
