package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import app.recipe.RecipeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * What the recipe detail item (ComposeScreenLambda kind 2) runs after a tap on the calorie breakdown's
 * heading, once com.bumptech.glide.r has turned the breakdown on or off in [viewModel]: the host hears of
 * the breakdown's new visibility through the recipe's onCaloriesBreakdownVisibilityChange. [isSheet] and
 * [density] are kept as the item gives them: no file tells what else the tap does with them.
 */
class ServingChangeLambda(
    private val isSheet: Boolean,
    private val density: Density,
    private val recipeState: MutableState<RecipeUiState>,
    private val viewModel: RecipeViewModel,
) : () -> Unit {
    override fun invoke() {
        recipeState.value.onCaloriesBreakdownVisibilityChange(viewModel.uiState.value.isRecipeCalorieBreakdownVisible)
    }
}
