/*
 * Counts progressState from 0 to 99, one step every 80 ms, which is about 8 seconds in all. This
 * happens only while the interface state is named LOADING. Afterwards it sets doneState so later
 * runs return at once.
 */
package app.recipe.detail

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RecipeLoadingProgressPoller(private val doneState: MutableState<Boolean>, private val uiStateFlow: MutableState<RecipeUiState>, private val progressState: MutableState<Int?>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        if (doneState.value) return
        // Checked only once: the count finishes even if loading ends partway, and a state other
        // than LOADING leaves doneState false.
        if (uiStateFlow.value.interfaceState?.name == "LOADING") {
            val finalNumber = 99
            for (i in 0..finalNumber) {
                progressState.value = i
                delay(80) // Adjust speed (smaller = faster increment)
            }
            doneState.value = true
        }


    }
}
