/*
 * Suspending block that leaves edit mode and then publishes a copy of the captured state, with
 * quantity focus set to true when the captured state already had it.
 */
package app.databasetab

import app.food.viewmodel.FoodViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import kotlinx.coroutines.CoroutineScope

class QuantityFocusCoroutine(val viewModel: FoodViewModel, val state: FoodUiState) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.toggleEditMode(false)
    if (state.isQuantityFocused) {
      viewModel.updateUiState(state.copy(isQuantityFocused = true))
    } else {
      viewModel.updateUiState(state.copy())
    }
  }
}
