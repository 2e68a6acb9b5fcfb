package recipestab

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment

/**
 * Observers of the saved-recipes loads of the recipes tab; [kind] says which list asked.
 * 0 and 1: the user's own recipes; 3 and 4: the favorites; 2: a pull to refresh of either list;
 * 5: the first load of the tab, after which the For You list is requested.
 */
class RecipesLoadObserver(val fragment: RecipesFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        val recipes = (value as? List<*>).orEmpty()
        when (kind) {
            0, 1 -> {
                ViewUtils.setVisible(binding.myRecipesProgress, false)
                fragment.showMyRecipes(recipes, false)
            }
            2 -> {
                binding.favoritesSwipeRefresh.isRefreshing = false
                binding.myRecipesSwipeRefresh.isRefreshing = false
                fragment.showFavoriteRecipes(recipes, false)
                fragment.showMyRecipes(recipes, false)
            }
            3, 4 -> {
                ViewUtils.setVisible(binding.favoritesProgress, false)
                fragment.showFavoriteRecipes(recipes, false)
            }
            else -> {
                fragment.recipesViewModel.setFavorites(recipes)
                if (fragment.recipesViewModel.filteredRecipes.value == null) {
                    fragment.requestRecipeFilter()
                }
            }
        }
    }
}
