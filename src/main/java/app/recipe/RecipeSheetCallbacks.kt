package app.recipe

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import kotlinx.coroutines.Dispatchers

/*
 * The recipe sheet's smaller callbacks (RecipeCallbacks hands them to its menus, dialogs and
 * observers), each with the kinds RecipeCallbacks builds it with. No file tells more of them.
 */

/** What runs when the sheet's "add to meal" popup closes (RecipeCallbacks kind 8: kind 0). The sheet keeps its state. */
internal class RecipeMealCallbacks(val owner: RecipeDescriptionBottomSheet, val kind: Int) : () -> Unit {
    /** Nothing to do: the meal picked (if any) was already set by its entry (RecipeCallbacks kind 25). */
    override fun invoke() = Unit
}

/**
 * What runs once the guest's account dialog closes (RecipeCallbacks kind 12: kind 2): the tapped
 * favourites action on [view] is tried again when the user has an account by then.
 */
internal class RecipeViewCallbacks(val owner: RecipeDescriptionBottomSheet, val view: View, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!owner.getSharedPreferences().isAnonymousUser()) RecipeCallbacks(owner, 12).invoke(view)
    }
}

/**
 * The favourites menu of a saved recipe (RecipeCallbacks kind 12): kind 28 saves the recipe among
 * the favourites again (as a new entry: no folders are kept), kind 29 removes it from them.
 */
internal class RecipeMenuCallbacks(val owner: RecipeDescriptionBottomSheet, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> owner.updateFavorite(false)
            else -> owner.updateFavorite(true)
        }
    }
}

/**
 * The sheet's observers (RecipeCallbacks kinds 19 and 21): kind 9 shows the recipe reloaded for
 * the chosen portion ([loadRecipeForPortion]); kind 10 rebuilds the recipe's state after the menu
 * was updated (HomeViewModel.menuUpdates).
 */
internal class RecipeObserverCallbacks(val owner: RecipeDescriptionBottomSheet, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            9 -> if (value is Recipe) owner.showRecipe(value)
            else -> owner.onChanged("menuUpdates")
        }
    }
}

/**
 * [recipe] with the serving whose short name is [servingShortName] selected (RecipeCallbacks kind
 * 19); the recipe as it is when none has that name.
 */
fun DatabaseViewModel.loadRecipeForPortion(recipe: Recipe, servingShortName: String): LiveData<Recipe> =
    liveData(viewModelScope.coroutineContext + Dispatchers.Default) {
        val serving = (recipe.servingsCustom + recipe.servings).firstOrNull { it.fetchServingShortName() == servingShortName }
        emit(if (serving != null) recipe.withServing(serving) else recipe)
    }
