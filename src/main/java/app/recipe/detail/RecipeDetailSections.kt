/*
 * Draws the items of the recipe detail's list from a RecipeUiState and runs that state's action
 * lambdas when they are tapped. Most items take a MutableState and read its value once at the top,
 * so replacing the state recomposes them with fresh values. IngredientRow and the three
 * compiled-form items (InsightButton, RecipeImage, ServingsSection) take a plain snapshot instead,
 * and the compiled ones wrap their body in runComposable with the caller's Composer and changed
 * flags. Several items draw nothing when their condition fails. Only RecipeImage calls the view
 * model; elsewhere the view model, user and density parameters go unused.
 */
package app.recipe.detail

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import app.recipe.RecipeViewModel
import callbacks.RecipeScreenCallbacks
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

// The items of the recipe detail's list (RecipeLazyColumnContent, RecipeLazyItemRenderer), written
// from their calls: each draws the part of the recipe's state (RecipeUiState) its name says and
// runs the state's actions.

/** The list's first item: the recipe's name. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun HighlightedText(
    recipeViewModel: RecipeViewModel,
    screenCallbacks: RecipeScreenCallbacks,
    uiState: MutableState<RecipeUiState>,
    percentage: MutableState<Int?>,
) {
    Text(
        text = uiState.value.recipeName,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
    )
}

/** The recipe's portion and its favourite toggle (saveRecipeInFavorite with the state to take). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun RecipeInfoSection(recipeViewModel: RecipeViewModel, user: User?, uiState: MutableState<RecipeUiState>) {
    // The value is read once, so the click lambda below captures this snapshot's action and
    // favourite flag; a recomposition makes a new lambda.
    val state = uiState.value
    // A null recipe counts as not favourite, so the button offers adding it.
    val isFavorite = state.recipe?.isFavorite == true
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = state.recipeServingDescription, fontSize = 15.sp, modifier = Modifier.weight(1f))
        // The rating line appears only when there is one. It uses one decimal in the default
        // locale, so 4.0 shows as "★ 4.0" and some locales use a comma.
        state.recipeRating?.let { Text(text = "★ %.1f".format(it), fontSize = 15.sp) }
    }
    // The tap sends the opposite of the current flag. The button is disabled while
    // isFavoriteLoader is set, so no second request starts during a save.
    TextButton(
        onClick = { state.saveRecipeInFavorite(!isFavorite) },
        enabled = !state.isFavoriteLoader,
        modifier = Modifier.padding(horizontal = 12.dp),
    ) {
        Text(stringResource(if (isFavorite) R.string.delete_favorite else R.string.favorite))
    }
}

/** The energy and macros of the portion shown. */
@Composable
fun RecipeSummarySection(uiState: MutableState<RecipeUiState>) {
    val state = uiState.value
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // orEmpty plus trim drop the leading space when kcalMacroText is null: null and 250 give
        // "250".
        Text("${state.kcalMacroText.orEmpty()} ${state.kcalToShow}".trim())
        // A null macro text prints as nothing between the label and the unit, and the unit stays.
        Text("${stringResource(R.string.proteins)} ${state.protMacroText.orEmpty()} g")
        Text("${stringResource(R.string.carbs)} ${state.carbsMacroText.orEmpty()} g")
        Text("${stringResource(R.string.fats)} ${state.fatsMacroText.orEmpty()} g")
    }
}

/** One ingredient: its name and cooking state, its amount and portion; a tap opens it (actionOpenIngredient). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun IngredientRow(
    ingredient: RecipeIngredientUiState,
    recipeViewModel: RecipeViewModel,
    uiState: RecipeUiState,
    user: User?,
    unitSystem: String?,
) {
    // The whole row is the tap target. Taps are ignored while the state is loading.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(enabled = !uiState.isLoading) { uiState.actionOpenIngredient(ingredient) }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = ingredient.name, fontSize = 16.sp)
            // The cooking state gets its own line only when it has non-blank text.
            if (ingredient.cookingStateText.isNotBlank()) Text(text = ingredient.cookingStateText, fontSize = 13.sp)
        }
        // trim removes the trailing space when portionCornerText is empty: "2" and "" give "2".
        Text(text = "${ingredient.quantity} ${ingredient.portionCornerText}".trim(), fontSize = 15.sp)
    }
}

/** Adds an ingredient (actionAddIngredient) to a recipe of the user's own. */
@Composable
fun AddIngredientSection(uiState: MutableState<RecipeUiState>) {
    val state = uiState.value
    // Both the flag and ownership must hold. A null recipe also hides the button.
    if (!state.canShowAddIngredientButton || state.recipe?.isCreatedByUser != true) return
    TextButton(onClick = { state.actionAddIngredient() }, modifier = Modifier.padding(horizontal = 12.dp)) {
        Text("+ ${stringResource(R.string.add)}")
    }
}

/** The recipe's cooking steps, numbered, when it has any. */
@Composable
fun RecipeInstructionsSection(uiState: MutableState<RecipeUiState>) {
    val steps = uiState.value.cookingSteps
    // With no steps, not even the padded column is laid out.
    if (steps.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
        // Numbering starts at 1, so the step at index 0 shows as "1. …".
        steps.forEachIndexed { index, step -> Text(text = "${index + 1}. $step", fontSize = 15.sp) }
    }
}

/** Asks for feedback on the recipe (onClickRecipeFeedback). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun GiveFeedbackSection(recipeViewModel: RecipeViewModel, uiState: MutableState<RecipeUiState>, density: Density) {
    // uiState.value is read when the tap happens, not at composition, so the latest state's
    // feedback action runs.
    TextButton(onClick = { uiState.value.onClickRecipeFeedback() }, modifier = Modifier.padding(horizontal = 12.dp)) {
        Text(stringResource(R.string.coach_ty_feedback))
    }
}

/** A recipe of the user's own gets a new cover through its menu (openCoverMenuCreateByUser). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun RecipeImageSection(
    recipeViewModel: RecipeViewModel,
    user: User?,
    uiState: MutableState<RecipeUiState>,
    showFeedback: Boolean,
    density: Density,
) {
    val state = uiState.value
    // Only a recipe the user created gets the cover button. Any other recipe, or none, draws
    // nothing.
    if (state.recipe?.isCreatedByUser != true) return
    val view = LocalView.current
    TextButton(onClick = { state.openCoverMenuCreateByUser(view) }, modifier = Modifier.padding(horizontal = 12.dp)) {
        Text(stringResource(R.string.edit))
    }
}

/** Room under the last item, so the sheet's buttons don't cover it. */
@Composable
fun RecipeBottomSpacer() {
    // This fixed 80 dp gap is the room left under the last item.
    Spacer(modifier = Modifier.height(80.dp))
}

/** The coach's insight on an AI recipe (openDraletoCoach), in the compiled form the list calls it. */
fun InsightButton(recipeViewModel: RecipeViewModel, uiState: RecipeUiState, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        // Nothing is drawn unless the state asks for the insight button.
        if (uiState.showInsightButton) {
            TextButton(onClick = { uiState.openDraletoCoach() }, modifier = Modifier.padding(horizontal = 12.dp)) {
                Text("Draleto AI")
            }
        }
    }

/** The recipe's picture (imageUrl), telling the view model when it loaded or failed; in compiled form. */
fun RecipeImage(recipeViewModel: RecipeViewModel, uiState: RecipeUiState, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        // A blank URL draws nothing, so neither onImageLoaded nor onImageLoadFailed is called for
        // it.
        if (uiState.imageUrl.isNotBlank()) {
            val view = LocalView.current
            // The load outcome goes to the view model through onSuccess and onError. A tap passes
            // the URL and the hosting view to actionShowImageFullScreen.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(uiState.imageUrl).crossfade(true).build(),
                contentDescription = uiState.recipeName,
                onSuccess = { recipeViewModel.onImageLoaded() },
                onError = { recipeViewModel.onImageLoadFailed() },
                modifier = Modifier.fillMaxWidth().height(200.dp).padding(horizontal = 20.dp).clip(RoundedCornerShape(18.dp))
                    .clickable { uiState.actionShowImageFullScreen(uiState.imageUrl, view) },
            )
        }
    }

/** The number of servings and the serving picked (onClickSpinnerServing); in compiled form. */
@Suppress("UNUSED_PARAMETER")
fun ServingsSection(recipeViewModel: RecipeViewModel, uiState: RecipeUiState, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
            // The header joins the servings count and the serving name. trim covers a null on
            // either side: "2" and null give "2".
            Text(text = "${uiState.selectedNumberOfServingsText.orEmpty()} ${uiState.selectedServingText.orEmpty()}".trim(), fontSize = 16.sp)
            // The field shows selectedNumberOfServingsText, not a local value. Each edit is
            // trimmed and has commas turned into dots before actionQuantityChange, so " 1,5"
            // becomes "1.5". The text only changes if that action updates the state.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The number of servings, typed (actionQuantityChange), before the serving picked.
                androidx.compose.foundation.text.BasicTextField(
                    value = uiState.selectedNumberOfServingsText.orEmpty(),
                    onValueChange = { uiState.actionQuantityChange(it.trim().replace(',', '.')) },
                    singleLine = true,
                    keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Decimal),
                    modifier = Modifier.size(height = 32.dp, width = 64.dp)
                        .border(1.dp, androidx.compose.ui.graphics.Color.Gray, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 6.dp),
                )
                // There is one chip per option. A chip is selected by text equality with
                // selectedServingText, so equal options would all show as selected.
                uiState.servingOptions.forEach { option ->
                    FilterChip(
                        selected = option == uiState.selectedServingText,
                        onClick = { uiState.onClickSpinnerServing(option) },
                        label = { Text(option) },
                        modifier = Modifier.size(height = 32.dp, width = 120.dp),
                    )
                }
            }
        }
    }
