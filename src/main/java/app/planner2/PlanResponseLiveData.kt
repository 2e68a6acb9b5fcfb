/*
 * Fetches one response by mode number and id from the view model's plan use case and emits it
 * unchanged into a LiveData builder scope.
 */
package app.planner2

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

class PlanResponseLiveData( private val viewModel: PlannerViewModel,private val id: String,private val public: Int) {
    suspend fun load(liveDataScope: LiveDataScope<Response<*>>) {
        val response = viewModel.planResponseUseCase.fetch(public, id)
        liveDataScope.emit(response)
    }
}
