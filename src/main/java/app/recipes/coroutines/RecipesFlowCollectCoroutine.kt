/*
 * Passes the recipes view model's favoritesSearchResponse to zl.s_2.k with a callback that hands a
 * response and the fragment to favoritesTabUpdateCoroutine.
 */
package app.recipes.coroutines

import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment

internal suspend fun recipesFlowCollectCoroutine(fragment: RecipesFragment): Unit {
    zl.s_2.k(fragment.recipesViewModel.favoritesSearchResponse) { response ->
        favoritesTabUpdateCoroutine(response, fragment)
    }
}
