/*
 * Routes taps on the recipes tab's buttons by kind to the filter sheets, the shared sort popup, a
 * meal-category popup, sort resets, leaving or clearing search, and an empty recipe editor. Every
 * tap first needs the fragment's binding and does nothing without it. The category popup builds a
 * one-tag filter, stores the category on the view model, labels the list's category text, filters
 * that list and refreshes a filter button.
 */
package recipestab

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.PopupMenu
import app.holder.UtilityProvider
import app.recipes.CustomRecipeFragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RecipeTagsForRecycler

/**
 * Buttons of the recipes tab; [kind] is the button.
 * 0/1: filter of the favorites / own recipes; 2/3/4: sort of the favorites / own recipes / For
 * You list; 5/6: category of the favorites / own recipes; 7/9: clear the favorites / own recipes
 * filters; 8: leave search; 10: clear the search text; 11: create a recipe.
 */
class RecipesClickListener(val fragment: RecipesFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val binding = fragment.binding ?: return
        val viewModel = fragment.recipesViewModel
        when (kind) {
            0 -> UtilityProvider.newFilterFragment(true, viewModel.filterData, false)
                .show(fragment.parentFragmentManager, "FILTER_FAVORITES")
            1 -> UtilityProvider.newFilterFragment(false, viewModel.filterData, true)
                .show(fragment.parentFragmentManager, "FILTER_MY_RECIPES")
            // All three sort buttons open the same popup anchored at the tapped view; which list
            // it sorts is not chosen here.
            2, 3, 4 -> fragment.showSortPopup(view)
            5 -> showCategories(view, favorites = true)
            6 -> showCategories(view, favorites = false)
            // Kind 7 pairs resetRecipeSort with updateMyRecipesFilterButtonState and kind 9 pairs
            // resetMyRecipesSort with toggleFilterButtonState, matching the favorites and
            // own-recipes category branches below.
            7 -> {
                fragment.resetRecipeSort()
                fragment.updateMyRecipesFilterButtonState()
            }
            9 -> {
                fragment.resetMyRecipesSort()
                fragment.toggleFilterButtonState()
            }
            8 -> {
                // Leaving search stores the pending query and goes back to the last real tab.
                fragment.saveSearchHistory("cancel")
                binding.searchEditText.setText("")
                binding.searchEditText.clearFocus()
                ViewUtils.hideKeyboard(fragment)
                ViewUtils.setVisible(binding.searchContainer, false)
                // The tab is read from the current selection, so updateTabSelection redraws the
                // tab that sat under the search.
                val tab = binding.recipesTabLayout.getTabAt(binding.recipesTabLayout.selectedTabPosition)
                RecipesFragment.updateTabSelection(fragment, tab)
            }
            10 -> binding.searchEditText.setText("")
            else -> {
                // A failing analytics call is only logged, so the editor still opens.
                try {
                    fragment.draletoAnalyticsManager.analytics.logEvent("recipeTabCreateRecipe", Bundle())
                } catch (e: Exception) {
                    Log.e("LogEvent", "fail", e)
                }
                // The recipe editor opens empty (no RECIPE_CUSTOM_ITEM to edit).
                CustomRecipeFragment().apply {
                    arguments = Bundle().apply { putSerializable("RECIPE_CUSTOM_ITEM", null) }
                }.show(fragment.parentFragmentManager, "")
            }
        }
    }

    /** Picks a meal category for the favorites or own recipes list and filters it by that tag. */
    private fun showCategories(anchor: View, favorites: Boolean) {
        val viewModel = fragment.recipesViewModel
        // Without the user view model the tag list cannot be built, so no popup appears.
        val user = fragment.mUserViewModel ?: return
        val base = FilterData()
        base.initTagList(user, fragment.requireContext())
        val categories = base.recipeTags.filter { it.tagType == "Especiales" }
        val menu = PopupMenu(fragment.requireContext(), anchor)
        // Each item's id is its index in categories, so the third "Especiales" tag gets id 2 and
        // maps straight back in the click handler.
        categories.forEachIndexed { index, tag -> menu.menu.add(0, index, index, tag.itemName) }
        menu.setOnMenuItemClickListener { item ->
            val tag = categories[item.itemId]
            // Calories span 0 to 1000 and time is Int.MAX_VALUE, so only the chosen tag, copied as
            // enabled, narrows the list.
            val filter = FilterData(
                rangeCalories = Pair(0.0, 1000.0),
                timeDuration = Int.MAX_VALUE,
                recipeTags = arrayListOf(RecipeTagsForRecycler(tag.tagKey, tag.itemName, tag.tagType, true))
            )
            // The binding is read again because the item may be picked after the view is gone;
            // returning true still consumes the click.
            val binding = fragment.binding ?: return@setOnMenuItemClickListener true
            if (favorites) {
                viewModel.favoritesCategory = tag.tagKey
                binding.recipeCategoryText.isSelected = true
                binding.recipeCategoryText.text = tag.itemName
                viewModel.filterFavorites(filter)
                fragment.updateMyRecipesFilterButtonState()
            } else {
                viewModel.myRecipesCategory = tag.tagKey
                binding.myRecipeCategoryText.isSelected = true
                binding.myRecipeCategoryText.text = tag.itemName
                viewModel.filterMyRecipes(filter)
                fragment.toggleFilterButtonState()
            }
            true
        }
        menu.show()
    }
}
