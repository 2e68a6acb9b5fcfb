package quantity

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.recipe.RecipeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * The recipe quantity field's focus change (ComposeContentLambda kind 8, [kind] 7): the recipe's UI
 * state takes the field's focus (RecipeUiState.isQuantityFocused), as the food's field does.
 */
class QuantityFocusLambda(
    @Suppress("unused") private val kind: Int,
    @Suppress("unused") private val valueState: MutableState<Any?>,
    private val viewModel: RecipeViewModel,
    private val state: RecipeUiState,
) : (Any?) -> Any? {
    override fun invoke(focusState: Any?): Any? {
        viewModel.updateUiState(state.copy(isQuantityFocused = (focusState as FocusState).isFocused))
        return Unit
    }
}
