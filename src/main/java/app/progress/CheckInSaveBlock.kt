/*
 * Saves a check-in through the use case and, on success, posts the returned weight and measure
 * lists to the view model's LiveData, marks loading true and emits true into the LiveData scope.
 * On error it passes the failure to changeStateFailure and emits nothing.
 */
package app.progress

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData

class CheckInSaveBlock(private val viewModel: CheckInViewModel, private val checkInData: CheckInData) {
    suspend operator fun invoke(scope: LiveDataScope<Boolean>) {
        // These flags, read before the save, decide which part of the returned pair is posted; a
        // posted part that comes back null throws on the forced unwrap.
        val addedWeight = checkInData.weightData != null
        val addedZalreTec = checkInData.zalreTecData != null

        when (val result = viewModel.deleteWeightUseCase.saveCheckIn(checkInData)) {
            is Response.Success -> {
                if(addedWeight) viewModel.weightsLiveData.postValue(result.data.first!!)
                if(addedZalreTec) viewModel.bodyMeasuresLiveData.postValue(result.data.second!!)
                viewModel.loadingLiveData.postValue(true)
                scope.emit(true)
            }
            is Response.Error -> {
                viewModel.changeStateFailure(result.failure)
            }
        }
    }
}
