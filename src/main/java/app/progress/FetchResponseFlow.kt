/*
 * Sends the query string to the view model's analyticsTracker and emits one value per call into
 * the LiveData scope: the success data, or false on error.
 */
package app.progress

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

class FetchResponseFlow(
    private val repository: CheckInViewModel,
    private val query: String,
) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        val response = repository.analyticsTracker.fetch(query)
        when (response) {
            is Response.Success<*> -> scope.emit(response.data)
            is Response.Error -> scope.emit(false)
        }
    }
}
