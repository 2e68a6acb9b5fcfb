package app.recipe

import androidx.compose.runtime.mutableStateOf
import app.recipe.detail.RecipeHighlightReset
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import kotlinx.coroutines.coroutineScope

/**
 * Highlights the recipe view's row [index] (brought [offset] px from the top) after the recipe view's
 * add-ingredient tap (DialogActionHandler's RecipeVisible): the recipe list's scroll request of [state]
 * is cleared and set again to that row, as [RecipeHighlightReset] does it, so the same row can be
 * requested twice. Reading: no file shows more of the "warning effect" than that request.
 */
suspend fun RecipeViewModel.showRecipeViewWarningEffect(index: Int, offset: Int, state: RecipeUiState) {
    coroutineScope { RecipeHighlightReset(this@showRecipeViewWarningEffect, index, offset, mutableStateOf(state))(this) }
}
