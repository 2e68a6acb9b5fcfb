/*
 * Wraps a recipe sheet action as a no-argument callback, and an integer kind chooses what it does.
 * Kind 0 swaps in the given recipe and refreshes the sheet. Kind 1 does the same, but only for a
 * non-null recipe, and shows an improve-error alert before the refresh. Kind 2 marks the recipe
 * improved. Kind 18 opens the calorie breakdown. Any other kind only resets the loading and
 * improve state.
 */
package app.recipe

import app.models.RecipeInterfaceState
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

class RecipeActionCallback(
    private val fragment: RecipeBottomSheet,
    private val recipe: Recipe? = null,
    private val kind: Int,
) : Function0<Unit> {
    /** The same callback as the badge states build it: the recipe first, then the sheet. */
    constructor(recipe: Recipe?, fragment: RecipeBottomSheet, kind: Int) : this(fragment, recipe, kind)

    /** A callback without a recipe (the recipe menu's entries: kind 18). */
    constructor(fragment: RecipeBottomSheet, kind: Int) : this(fragment, null, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.recipe = recipe
                fragment.refreshRecipe()
            }

            1 -> {
                // With a null recipe, kind 1 does nothing, not even the alert.
                if (recipe != null) {
                    fragment.recipe = recipe
                    ViewUtils.showAlert(
                        fragment,
                        fragment.binding!!.root,
                        fragment.getString(R.string.recipecard_error_improve),
                        R.drawable.alerterror,
                        false,
                        {},
                        null,
                        null,
                        196,
                    )
                    fragment.refreshRecipe()
                }
            }

            2 -> {
                // The improved flag is set even without a recipe; only the ui reset needs one.
                fragment.recipeViewModel.setRecipeImproved(true)
                if (recipe != null) {
                    fragment.recipeUiStateViewModel.updateUiState(
                        (fragment.recipeUiStateViewModel.uiState.value as RecipeUiState)
                            .copy(isLoading = false, improveState = RecipeInterfaceState.IDLE),
                    )
                }
            }

            // Kind 18, the menu's "see fixed data results": the recipe's calorie breakdown opens.
            18 -> fragment.recipeViewModel.setRecipeCalorieBreakdownVisible(true)

            else -> {
                // This branch and kind 2 both set isLoading to false and improveState to IDLE, but
                // only when a recipe was given. The state must be a RecipeUiState.
                if (recipe != null) {
                    fragment.recipeUiStateViewModel.updateUiState(
                        (fragment.recipeUiStateViewModel.uiState.value as RecipeUiState).copy(
                            isLoading = false,
                            improveState = RecipeInterfaceState.IDLE,
                        ),
                    )
                }
            }
        }
    }
}
