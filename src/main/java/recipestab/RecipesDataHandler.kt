package recipestab

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import app.locale.RecipeSortFilter
import app.ui.actions2.ViewUtils

/**
 * Observers and swipe handlers of the recipes tab; [kind] selects the source.
 * 0: a search history row was swiped away (position); 1: the sort changed; 2: the For You results;
 * 3 and 4: the filtered favorites and own recipes; 5 to 7: the menu, the day's record or the plan
 * changed, so the For You filter is rebuilt; 8 and 9: an own recipe or a favorite was swiped away
 * (position).
 */
class RecipesDataHandler(val fragment: RecipesFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        val viewModel = fragment.recipesViewModel
        when (kind) {
            0 -> {
                val query = fragment.mSearchViewHistoryAdapter.removeAt(value as Int) ?: return
                viewModel.removeSearchHistory(query)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = value as? Pair<RecipeSortFilter?, Boolean> ?: return
                // Only a sort the user just picked is stored and applied; restoring a tab's sort
                // on a tab change only redraws.
                if (!state.second) return
                val sort = state.first
                when {
                    binding.searchContainer.visibility == android.view.View.VISIBLE -> {
                        viewModel.searchSort = sort
                        fragment.completeRecipeSearch(false)
                    }
                    binding.recipesTabLayout.selectedTabPosition == 1 -> {
                        viewModel.favoritesSort = sort
                        viewModel.isFavoritesSorted = sort != null
                        binding.recipeSortText.text = sort?.getDisplayName(fragment.requireContext()) ?: binding.recipeSortText.text
                        viewModel.filterFavorites(if (viewModel.isFavoritesFiltered) viewModel.filterData else null)
                        fragment.updateMyRecipesFilterButtonState()
                    }
                    binding.recipesTabLayout.selectedTabPosition == 2 -> {
                        viewModel.myRecipesSort = sort
                        viewModel.isMyRecipesSorted = sort != null
                        binding.myRecipeSortText.text = sort?.getDisplayName(fragment.requireContext()) ?: binding.myRecipeSortText.text
                        viewModel.filterMyRecipes(if (viewModel.isMyRecipesFiltered) viewModel.filterData else null)
                        fragment.toggleFilterButtonState()
                    }
                    else -> {
                        viewModel.forYouSort = sort
                        fragment.requestRecipeFilter()
                    }
                }
            }
            2 -> fragment.updateSearchResults((value as? List<*>).orEmpty())
            3 -> {
                val list = (value as? List<*>).orEmpty().filterIsInstance<Recipe>()
                fragment.favoritesAdapter?.let { adapter ->
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                }
                ViewUtils.setVisible(binding.favoritesEmptyState, list.isEmpty())
            }
            4 -> {
                val list = (value as? List<*>).orEmpty().filterIsInstance<Recipe>()
                fragment.myRecipesAdapter?.let { adapter ->
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                }
                ViewUtils.setVisible(binding.myRecipesEmptyState, list.isEmpty())
            }
            5, 6, 7 -> if (value != null) fragment.updateFilterHeaders(true)
            8, 9 -> {
                val position = value as Int
                val adapter = (if (kind == 8) fragment.myRecipesAdapter else fragment.favoritesAdapter) ?: return
                if (position !in adapter.items.indices) return
                val recipe = adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
                viewModel.removeSavedRecipe(recipe)
            }
        }
    }
}
