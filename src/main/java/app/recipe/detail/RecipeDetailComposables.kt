package app.recipe.detail

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.recipe.RecipeViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The recipe sheet's composables in the compiled form ComposeContentLambda2 calls them in. */
object RecipeDetailComposables {

    /**
     * The recipe sheet's screen (ComposeContentLambda2 kind 12). No file tells more of it than the
     * recipe's header, so it shows [RecipeHeaderContent] of [viewModel]'s recipe; the user and the
     * plan and main view models are kept for its actions.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecipeDetailScreen(
        viewModel: RecipeViewModel,
        user: User,
        planViewModel: PlannerViewModel?,
        menuSharedViewModel: HomeViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        runComposable(composer, changed) { RecipeHeaderContent(viewModel) }
    }
}
