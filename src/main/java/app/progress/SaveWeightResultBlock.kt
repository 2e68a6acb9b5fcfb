/*
 * Saves a weight locally and remotely through the repository; on success it posts true to loading
 * and emits the returned data into the LiveData scope, while an error emits nothing.
 */
package app.progress

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

class SaveWeightResultBlock(private val viewModel: CheckInViewModel, private val weight: Weight) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        when (val result = viewModel.weightRepository.saveWeight(weight, remotely = true)) {
            is Response.Success<*> -> {
                viewModel.loadingLiveData.postValue(true)
                scope.emit(result.data)
            }
            is Response.Error -> {

            }

        }
    }
}
