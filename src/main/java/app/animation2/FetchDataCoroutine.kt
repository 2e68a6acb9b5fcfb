/*
 * Returns whatever Response repository.getContent() produces, unchanged, for loadResponse.
 */
package app.animation2

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

internal suspend fun ContentViewModel.fetchData(): Response<Any?> {
    return repository.getContent()
}
