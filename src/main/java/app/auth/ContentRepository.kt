package app.auth

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * Where the scanner sheet's view model ([app.animation2.ContentViewModel]) reads its content from.
 * Its one caller (`ContentViewModel.fetchData()`) shows only the call and that the answer is a
 * [Response]; what the content is, no file shows, so this stays a type without an implementation.
 */
interface ContentRepository {
    suspend fun getContent(): Response<Any?>
}
