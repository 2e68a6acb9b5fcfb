package app.recipe.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable
import app.database.DatabaseViewModel
import app.recipe.RecipeViewModel
import callbacks.RecipeScreenCallbacks
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import submitSuggestion.CalendarPagerState

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them, and no caller shows what they draw: they draw nothing (reading).
object RecipeDetailComposablesKt {
    /** The recipe's detail (kind 8). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecipeDetailContent(
        modifier: Modifier, listState: CalendarPagerState, viewModel: RecipeViewModel, state: RecipeUiState,
        databaseViewModel: DatabaseViewModel, composer: Composer, changed: Int,
    ) {
    }

    /**
     * The recipe's detail for the signed-in [user] (app.compose.lambda.ComposeActionLambda kind 10 restarts it). No
     * file builds that kind nor tells more than RecipeDetailComposables.RecipeDetailScreen does: the recipe's
     * header of [viewModel]; the food database's view model and the screen's callbacks are kept for its actions.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecipeDetailContent(
        viewModel: RecipeViewModel, user: User?, databaseViewModel: DatabaseViewModel, actions: RecipeScreenCallbacks?,
        composer: Composer, changed: Int,
    ) = runComposable(composer, changed) { RecipeHeaderContent(viewModel) }
}
