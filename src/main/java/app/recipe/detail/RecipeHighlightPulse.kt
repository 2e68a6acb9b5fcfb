/*
 * Clears the scroll target, waits 100 ms, then sets it to the given index and offset. The target
 * therefore always changes to a new value, even when the same position is requested twice.
 */
package app.recipe.detail

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.recipe.RecipeViewModel

class RecipeHighlightPulse(private val recipeViewModel: RecipeViewModel, private val index: Int, private val offset: Int, private val uiState: MutableState<RecipeUiState>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A first value of -1 is what RecipeScrollToIndex treats as no pending scroll.
        recipeViewModel.updateUiState(
            uiState.value.copy(
                scrollToIndex = Pair(-1, null)
            )
        )

        delay(100)

        recipeViewModel.updateUiState(
            uiState.value.copy(
                scrollToIndex = Pair(index, offset)
            )
        )
    }
}
