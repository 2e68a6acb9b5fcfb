package af

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * The recipe sheet's rate button ([kind] 0: ScreenContentLambda kind 15's "rate this recipe"
 * banner, shown while no rating is inserted): the state's leave-review action with its recipe.
 */
class j_2(
    private val state: RecipeUiState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> state.recipe?.let { state.actionClickOnLeaveReviewBtn(it) }
            else -> throw IllegalArgumentException("j_2: no action $kind")
        }
    }
}
