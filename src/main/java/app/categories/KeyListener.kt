/*
 * Handles the Enter key for four search screens picked by kind, with host cast to the matching
 * fragment. Each branch acts only on the ACTION_UP of Enter and returns true then. Every other key
 * or action returns false, so the view handles it normally.
 */
package app.categories

import android.view.KeyEvent
import android.view.View
import app.exercises.ExerciseDialogFragment
import app.ui.actions2.ViewUtils

class KeyListener(private val host: androidx.fragment.app.Fragment, private val kind: Int) : android.view.View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: android.view.KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val fragment = host as CategoriesFragment
                // event is dereferenced only after keyCode matches Enter, because &&
                // short-circuits; the Enter ACTION_DOWN returns false and is not consumed.
                if (keyCode == android.view.KeyEvent.KEYCODE_ENTER && event!!.action == android.view.KeyEvent.ACTION_UP) {
                    fragment.filterCategories(true)
                    return true
                }
                return false
            }
            1 -> {
                val fragment = host as ExerciseDialogFragment
                if (keyCode == android.view.KeyEvent.KEYCODE_ENTER && event!!.action == android.view.KeyEvent.ACTION_UP) {
                    ViewUtils.hideKeyboard(fragment)
                    println("searchExercise 1")
                    fragment.searchExercise()
                    return true
                }
                return false
            }
            2 -> {
                val fragment = host as com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
                if (keyCode == android.view.KeyEvent.KEYCODE_ENTER && event!!.action == android.view.KeyEvent.ACTION_UP) {
                    val selectedTab = fragment.binding!!.recipesTabLayout.selectedTabPosition
                    // Tabs 1 and 2 search favourites; tab 0, and -1 when no tab is selected, run
                    // searchRecipes(true).
                    if (selectedTab == 1 || selectedTab == 2) fragment.searchFavorites()
                    else fragment.searchRecipes(true)
                    return true
                }
                return false
            }
            else -> {
                val fragment = host as com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
                if (keyCode == android.view.KeyEvent.KEYCODE_ENTER && event!!.action == android.view.KeyEvent.ACTION_UP) {
                    // Tab 0 calls restoreSearchText(3) and tabs 1 and 2 request a favourites
                    // search; any other position does nothing, yet Enter is still consumed.
                    when (fragment.binding.tabLayout.selectedTabPosition) {
                        0 -> fragment.restoreSearchText(3)
                        1, 2 -> fragment.requestFavoritesSearch(null)
                    }
                    return true
                }
                return false
            }
        }
    }
}
