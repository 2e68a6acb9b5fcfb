/*
 * Performs a pending scroll request held in uiState.scrollToIndex and then resets it to (-1,
 * null), so each request scrolls only once.
 */
package app.recipe.detail

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import kotlinx.coroutines.CoroutineScope
import app.recipe.RecipeViewModel

class RecipeScrollToIndex(private val defaultOffset: Int, private val listState: LazyListState, private val recipeViewModel: RecipeViewModel, private val uiState: MutableState<RecipeUiState>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.value.scrollToIndex.first == -1) return
        Log.d("RecipeScrollTo", "scrollToIndex -> ${uiState.value.scrollToIndex}")
        // index holds the scroll offset: the pair's second value, or defaultOffset when that is
        // null.
        val index = uiState.value.scrollToIndex.second ?: defaultOffset
        listState.scrollToItem(uiState.value.scrollToIndex.first, index)
        // The reset copies the state as it is after the scroll finishes.
        recipeViewModel.updateUiState(uiState.value.copy(scrollToIndex = Pair(-1, null)))
    }
}
