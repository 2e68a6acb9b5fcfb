package recipestab

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the answers to the saved-recipes searches of the recipes tab and shows them in the
 * selected list: tab 2 lists them as the user's recipes, tab 1 as favorites. Answers arriving on
 * another tab are ignored.
 */
class FavoritesSearchCollector(val fragment: RecipesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.recipesViewModel.favoritesSearchResponse.collect { response ->
            val binding = fragment.binding ?: return@collect
            if (response.querySearched.isEmpty() && response.favoritesToShow.isEmpty()) return@collect
            when (binding.recipesTabLayout.selectedTabPosition) {
                1 -> {
                    ViewUtils.setVisible(binding.favoritesProgress, false)
                    fragment.showFavoriteRecipes(response.favoritesToShow, true)
                }
                2 -> {
                    ViewUtils.setVisible(binding.myRecipesProgress, false)
                    fragment.showMyRecipes(response.favoritesToShow, true)
                }
            }
        }
    }
}
