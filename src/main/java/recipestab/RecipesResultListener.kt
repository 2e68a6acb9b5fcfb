/*
 * Receives a fragment result and reacts according to the kind fixed at construction. It either
 * reloads the tab's recipe lists, refreshes the filter headers, or applies the chosen filter. For
 * a chosen filter, it reads a FilterData from the bundle. Bundle flags then decide whether that
 * filter goes to the favorites, to the user's own recipes or to the main filter.
 */
package recipestab

import android.os.Build
import android.os.Bundle
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData

/**
 * Fragment results the recipes tab listens to; [kind] 0: the database language changed
 * ("ARGS_CALLBACK_LANGUAGE"); 1: the available foods changed ("CALLBACK_AVAIALBLE_FOODS_CHANGES");
 * 2: a recipe filter was chosen ("CALLBACK_FILTER_RECIPES").
 */
class RecipesResultListener(val fragment: RecipesFragment, val kind: Int) : (String, Bundle) -> Unit {
    /**
     * The request key is not read, so each result key needs its own instance with the matching
     * kind.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = fragment.recipesViewModel
        when (kind) {
            0 -> {
                // Recipes are searched in the database language, so everything is reloaded.
                viewModel.lastFilterRequest = null
                fragment.requestRecipeFilter()
                fragment.loadFavorites()
                fragment.loadMyRecipes()
            }
            1 -> fragment.updateFilterHeaders(true)
            else -> {
                // The typed getSerializable overload exists only from API 33. Older versions use
                // the untyped call, whose safe cast gives null for a missing or differently typed
                // value.
                val filter = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("FILTER_DATA_SELECTED", FilterData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("FILTER_DATA_SELECTED") as? FilterData
                }
                // Without a binding the result is dropped, and no list or flag changes.
                val binding = fragment.binding ?: return
                // The favourites flag is checked first, so it wins when both flags are set.
                when {
                    bundle.getBoolean("IS_FROM_FAVOURITE_VIEW", false) -> {
                        // A null filter here means the filter was cleared: the flag and highlight
                        // turn off and the full favorites list returns.
                        viewModel.isFavoritesFiltered = filter != null
                        binding.recipeFilterText.isSelected = filter != null
                        viewModel.filterFavorites(filter)
                        fragment.updateMyRecipesFilterButtonState()
                    }
                    bundle.getBoolean("IS_FROM_MY_RECIPES_VIEW", false) -> {
                        viewModel.isMyRecipesFiltered = filter != null
                        binding.myRecipeFilterText.isSelected = filter != null
                        viewModel.filterMyRecipes(filter)
                        fragment.toggleFilterButtonState()
                    }
                    // In the main branch a null filter changes nothing.
                    filter != null -> {
                        viewModel.filterData = filter
                        fragment.updateFilterHeaders(true)
                    }
                }
            }
        }
    }
}
