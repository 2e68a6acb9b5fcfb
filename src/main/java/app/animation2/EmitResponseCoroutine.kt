/*
 * Searches remoteSource.api for query and emits the result. While loading is set it returns
 * without emitting, and it clears loading even when the search throws.
 */
package app.animation2

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

internal suspend fun ContentViewModel.emitResponse(scope: LiveDataScope<Response<Any?>>, query: String, force: Boolean) {
    if (loading) return
    loading = true
    val result = try {
        remoteSource.api.search(query)
    } finally {
        loading = false
    }
    scope.emit(result)
}
