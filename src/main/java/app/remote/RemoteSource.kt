package app.remote

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * The remote side of the scanner sheet's view model ([app.animation2.ContentViewModel]): its one
 * caller runs a text search through [api] (`remoteSource.api.search(query)`) and emits the
 * [Response]. No file names the endpoint, so this stays a type without an implementation.
 */
interface RemoteSource {
    val api: Api

    interface Api {
        suspend fun search(query: String): Response<Any?>
    }
}
