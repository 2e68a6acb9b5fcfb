package search

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.UniversalSearchGeneralRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import javax.inject.Inject

/**
 * The search repository the blog's view model is built with (app.blog.BlogViewModel; its
 * SearchResultCoroutine runs the searches): a search is the universal search callable
 * (MealsServices.fetchUniversalSearch, "universalSearchV2"), answering the found foods and recipes.
 * Written from those callers.
 */
class SearchDataSource @Inject constructor(private val mealsServices: MealsServices) {
    suspend fun search(request: UniversalSearchGeneralRequest): Response<ArrayList<*>> =
        mealsServices.fetchUniversalSearch(request)
}
