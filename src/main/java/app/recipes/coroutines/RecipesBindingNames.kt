package app.recipes.coroutines

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.android.material.tabs.TabLayout
import databinding.RecipesBinding

// The recipes tab's views under the names favoritesTabUpdateCoroutine uses, read from what
// RecipesFragment.showTabContent shows for each tab (1 favorites, 2 my recipes).

val RecipesBinding.tabLayout: TabLayout get() = recipesTabLayout
val RecipesBinding.clNoFavoriteRecipes: View get() = favoritesEmptyState
val RecipesBinding.clNoMyRecipes: View get() = myRecipesEmptyState
val RecipesBinding.menuRecipesFavorites: View get() = favoritesContainer
val RecipesBinding.menuMyRecipes: View get() = myRecipesContainer

/** Tab 1's list: the favorite recipes (reading: the coroutine's "for you" name for tab 1). */
fun RecipesFragment.showForYouRecipes(recipes: List<*>, fromSearch: Boolean) = showFavoriteRecipes(recipes, fromSearch)
