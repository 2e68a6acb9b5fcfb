package Re

import app.food.viewmodel.FoodViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import kotlinx.coroutines.flow.update

/**
 * The two options of the food sheet's serving input (ScreenContentLambda kind 9): [kind] 1 picks
 * the number input, 2 the other (fraction) input; the choice is the state's isNumberSelected.
 */
class w_2(
    private val viewModel: FoodViewModel,
    private val state: FoodUiState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val number = when (kind) {
            1 -> true
            2 -> false
            else -> throw IllegalArgumentException("w_2: no option $kind")
        }
        if (state.isNumberSelected != number) {
            viewModel.foodUiState.update { it.copy(isNumberSelected = number) }
        }
    }
}
