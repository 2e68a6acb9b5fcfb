/*
 * Routes viewModel.favoritesSearchRequest through zl.s_2.l with 300L, then zl.s_2.m and catchWith,
 * into zl.s_2.k, whose callback sends requests to favoritesSearchRequestCoroutine.
 */
package app.recipes.coroutines

import app.blog.ErrorLogger

internal suspend fun searchDebounceCoroutine(viewModel: ProgressSync): Unit {
    val debounced = zl.s_2.m(zl.s_2.l(viewModel.favoritesSearchRequest, 300L))
    zl.s_2.k(catchWith(debounced, ErrorLogger(3, null, 1))) { request ->
        favoritesSearchRequestCoroutine(request, viewModel)
    }
}
