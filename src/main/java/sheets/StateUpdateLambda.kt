package sheets

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * A recipe detail's action on its state, remembered per state by app.ui.compose2.ComposeScreenLambda
 * kind 2: [kind] 8 is the nutrition label's premium feature (onClickPremiumFeature), which opens the
 * recipe's paywall (navigateToPaywall).
 */
class StateUpdateLambda(private val state: MutableState<RecipeUiState>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> state.value.navigateToPaywall()
            else -> throw IllegalArgumentException("StateUpdateLambda: no action $kind")
        }
    }
}
