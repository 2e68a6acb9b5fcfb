package recipedetail

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * A button of the recipe's bottom panel (app.ui.compose2.ComposeScreenLambda kind 3), remembered per
 * state: [kind] 13 is the compare button shown while the recipe is compared (isCompareFood), which runs
 * its onClickCompareFoodBtn.
 */
class InsightButtonCallback(private val state: RecipeUiState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> state.onClickCompareFoodBtn()
            else -> throw IllegalArgumentException("InsightButtonCallback: no action $kind")
        }
    }
}
