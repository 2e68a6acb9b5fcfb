/*
 * Runs the weight continuation on the IO dispatcher and passes its result to a LiveData scope.
 */
package app.progress

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteWeightImagesContinuation(
    private val repository: CheckInViewModel,
    private val weight: Weight
) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        val call: Response<Any?> = withContext(Dispatchers.IO) {
            SaveWeightContinuation(repository, weight).invoke()
        }
        // Only a Success emits a value; on Error a message is printed and observers get nothing
        // for this call.
        when (call) {
            is Response.Success -> scope.emit(call.data)
            is Response.Error -> {
                println("ERROR DELETING WIEGHT IMAGES REMOTE")
            }
        }
    }
}
