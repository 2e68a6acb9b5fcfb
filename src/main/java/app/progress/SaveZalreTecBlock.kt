/*
 * Saves a ZalreTec measure through the repository; on success it posts the returned list, sorted
 * with SortComparator, to bodyMeasuresLiveData, marks loading true and emits true, and on error it
 * prints a message and emits false.
 */
package app.progress

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import app.core.SortComparator

class SaveZalreTecBlock(private val viewModel: CheckInViewModel, private val measure: ZalreTec) {
    suspend operator fun invoke(scope: LiveDataScope<Boolean>) {
        val result = viewModel.zalreTecRepository.saveZalreTec(measure)
        when (result) {
            is Response.Success -> {
                // The list is sorted before it is posted, so observers only ever receive it in
                // order.
                val zalreTecList = result.data.sortedWith(SortComparator(viewModel, 2))
                viewModel.bodyMeasuresLiveData.postValue(zalreTecList)
                viewModel.loadingLiveData.postValue(true)
                scope.emit(true)
            }
            is Response.Error -> {
                println("Ocurrio un error al ingresar la medida del cuierpo")
                scope.emit(false)
            }
        }
    }
}
