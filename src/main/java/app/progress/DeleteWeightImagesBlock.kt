/*
 * Deletes a weight's images through the nutrition use case; on success it stamps the current time
 * as lastUpdate in the dialog state so collectors see a new value, and on error it only prints a
 * message.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.flow.update

class DeleteWeightImagesBlock(private val viewModel: ProgressTrackerViewModel, private val weight: Weight) {
    suspend operator fun invoke() {
        when (val response = viewModel.nutritionUseCase.deleteImages(weight)) {
            is Response.Success -> {
                // When the dialog state is null, the update leaves it null.
                viewModel.zalreTecDialogState.update { it?.copy(lastUpdate = System.currentTimeMillis()) }
            }
            is Response.Error -> println("ERROR DELETING WIEGHT IMAGES REMOTE")
        }
    }
}
