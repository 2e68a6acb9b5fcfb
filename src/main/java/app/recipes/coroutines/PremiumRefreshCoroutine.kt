/*
 * When the fragment's user view model reports premium, waits 500 ms and then calls
 * searchRecipes(false); otherwise returns at once.
 */
package app.recipes.coroutines

import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment

import kotlinx.coroutines.delay

internal suspend fun premiumRefreshCoroutine(fragment: RecipesFragment): Unit {
    if (fragment.mUserViewModel!!.isPremium) {
        delay(500)
        fragment.searchRecipes(false)
    }
}
