package app.recipe.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.database.DatabaseViewModel
import app.recipe.RecipeViewModel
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
}
