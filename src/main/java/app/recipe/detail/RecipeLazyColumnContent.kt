/*
 * Fills the recipe lazy list in a fixed order: highlighted text, recipe image, info, summary,
 * servings, one row per ingredient, then the add-ingredient and instructions sections. After these
 * come the optional feedback, image and insight items, and a bottom spacer. Every item shares the
 * same uiState and view model. RecipeLazyItemRenderer is called directly inside item blocks with
 * the current composer.
 */
package app.recipe.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Density
import callbacks.RecipeScreenCallbacks
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import app.recipe.RecipeViewModel

class RecipeLazyColumnContent(private val showFeedback: Boolean, private val recipeViewModel: RecipeViewModel, private val screenCallbacks: RecipeScreenCallbacks, private val uiState: MutableState<RecipeUiState>, private val percentage: MutableState<Int?>, private val user: User?, private val unitSystem: String?, private val density: Density) :
    Function1<LazyListScope, kotlin.Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { HighlightedText(recipeViewModel, screenCallbacks, uiState, percentage) }
        // Changed flags of 0 never match the renderer's skip test, so it draws on every call.
        lazyListScope.item { RecipeLazyItemRenderer(recipeViewModel, uiState, 1).invoke(this, currentComposer, 0) }
        lazyListScope.item { RecipeInfoSection(recipeViewModel, user, uiState) }
        lazyListScope.item { RecipeSummarySection(uiState) }
        // Type 2 falls into the renderer's else branch, which draws the servings section.
        lazyListScope.item { RecipeLazyItemRenderer(recipeViewModel, uiState, 2).invoke(this, currentComposer, 0) }

        // Read once while the list is built; each row reads uiState.value again when composed.
        val foodList = uiState.value.foodList
        // Keys must be unique within the list. The position is part of each key, so equal
        // ingredients still get distinct keys.
        lazyListScope.itemsIndexed(foodList, key = { index, ingredient -> "$index:${ingredient.hashCode()}" }) { _, ingredient ->
            IngredientRow(ingredient, recipeViewModel, uiState.value, user, unitSystem)
        }

        lazyListScope.item { AddIngredientSection(uiState) }
        lazyListScope.item { RecipeInstructionsSection(uiState) }

        // Optional items follow the ingredients, so their indices move with the ingredient count
        // while the first five items keep theirs.
        if (showFeedback) {
            lazyListScope.item { GiveFeedbackSection(recipeViewModel, uiState, density) }
        }

        if (!uiState.value.isGeassRecipe) {
            lazyListScope.item { RecipeImageSection(recipeViewModel, user, uiState, showFeedback, density) }
        }

        // A null recipe counts as not generated by AI.
        if (uiState.value.recipe?.isGeneratedByAI ?: false) {
            lazyListScope.item { RecipeLazyItemRenderer(recipeViewModel, uiState, 0).invoke(this, currentComposer, 0) }
        }

        // Always the final item, after any optional ones.
        lazyListScope.item { RecipeBottomSpacer() }

    }
}
