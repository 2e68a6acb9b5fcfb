package app.recipe.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable
import app.database.DatabaseViewModel
import app.recipe.RecipeViewModel
import callbacks.RecipeScreenCallbacks
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import androidx.compose.foundation.lazy.LazyListState

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them, and no caller shows what they draw: they draw nothing (reading).
object RecipeDetailComposablesKt {
    /** The recipe's detail (kind 8). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecipeDetailContent(
        modifier: Modifier, listState: LazyListState, viewModel: RecipeViewModel, state: RecipeUiState,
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

    /**
     * The recipe's name at the top of its bottom panel (ComposeScreenLambda kind 3), in compiled form: a
     * text field holding [state]'s recipeName. Only a recipe of the user's own or one being created can be
     * renamed; each change of its text goes to actionEditName (as app.calendar.CaptureLambda kind 5 does).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecipeNameEditor(viewModel: RecipeViewModel, state: RecipeUiState, user: User, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            val readOnly = state.recipe?.isCreatedByUser != true && !state.isNewRecipe
            val field = remember(state.recipeName) {
                mutableStateOf(TextFieldValue(state.recipeName, TextRange(state.recipeName.length)))
            }
            BasicTextField(
                value = field.value,
                onValueChange = { value ->
                    val textChanged = value.text != field.value.text
                    if (!textChanged || !readOnly) field.value = value
                    if (textChanged && !readOnly) state.actionEditName(value.text)
                },
                readOnly = readOnly,
                singleLine = true,
                textStyle = LocalTextStyle.current,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            )
        }
}
