/*
 * Click handler for a serving spinner item. Both ids first close the dropdown, then pass the
 * serving string to the uiState's onClickSpinnerServing, reading the state as a FoodUiState for id
 * 0 and as a RecipeUiState for any other id.
 */
package app.databasetab

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

class SpinnerServingClick(
  val serving: String,
  val isDropdownExpanded: MutableState<Boolean>,
  val uiState: MutableState<*>,
  val id: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (id) {
      0 -> {
        isDropdownExpanded.value = false
        (uiState.value as FoodUiState).onClickSpinnerServing(serving)
      }
      else -> {
        isDropdownExpanded.value = false
        (uiState.value as RecipeUiState).onClickSpinnerServing(serving)
      }
    }
  }
}
