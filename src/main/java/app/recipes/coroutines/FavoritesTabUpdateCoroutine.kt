/*
 * Applies a favorites search response to the recipes fragment's views, but only while tab 1 or 2
 * of its tab layout is selected. It hides clNoFavoriteRecipes and clNoMyRecipes, shows the menu
 * that matches the selected tab, and hands response.favoritesToShow with true to showMyRecipes for
 * tab 2 or to showForYouRecipes for tab 1.
 */
package app.recipes.coroutines

import app.ui.actions2.ViewUtils

import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FavoritesSearchResponseRecipeTab

internal fun favoritesTabUpdateCoroutine(response: FavoritesSearchResponseRecipeTab, fragment: RecipesFragment) {
    println("fetch results favorites recipe tab size -> ${response.favoritesToShow.size}")
    // Any other tab leaves the views untouched; binding must be non-null here or the !! throws.
    if (fragment.binding!!.tabLayout.selectedTabPosition == 1 ||fragment.binding!!.tabLayout.selectedTabPosition == 2 ) {
        ViewUtils.setVisible(fragment.binding!!.clNoFavoriteRecipes, false)
        ViewUtils.setVisible(fragment.binding!!.clNoMyRecipes, false)
        ViewUtils.setVisible(
            fragment.binding!!.menuRecipesFavorites,
            fragment.binding!!.tabLayout.selectedTabPosition == 1
        )
        ViewUtils.setVisible(
            fragment.binding!!.menuMyRecipes,
            fragment.binding!!.tabLayout.selectedTabPosition == 2
        )
        println("menu recipe setVisibility 2")
        if (fragment.binding!!.tabLayout.selectedTabPosition == 2) {
            fragment.showMyRecipes(
                response.favoritesToShow,
                true
            )
        } else {
            fragment.showForYouRecipes(
                response.favoritesToShow,
                true
            )
        }
    }
}
