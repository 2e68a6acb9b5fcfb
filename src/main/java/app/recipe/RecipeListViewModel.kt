/*
 * Keeps recipe-list state in flows and delivers actions to the UI as events, each paired with the
 * first selected id.
 */
package app.recipe

import app.network.RecipeItemService
import app.network.RecipeRatingService
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

class RecipeListViewModel(
    val repository: RecipeItemService,
    val remoteSource: RecipeRatingService,
) : BaseViewModel() {

    val selectedIds = MutableStateFlow<List<String>>(emptyList())
    val pendingRecipe = MutableStateFlow<Any?>(null)
    val loadingState = MutableStateFlow<Any?>(null)
    /**
     * There is no replay, so an event emitted while no collector is active is lost; the one extra
     * slot lets tryEmit succeed while a collector is still busy.
     */
    private val eventChannel =
        MutableSharedFlow<Pair<String, MealActionHandler>>(
            extraBufferCapacity = 1
        )
    val events: SharedFlow<Pair<String, MealActionHandler>> get() = eventChannel

    fun postEvent(action: MealActionHandler) {
        // With no selected id the action is discarded; tryEmit also drops it, returning false,
        // when the buffer slot is already full.
        val id = selectedIds.value.firstOrNull() ?: return
        eventChannel.tryEmit(Pair(id, action))
    }

    /** A recipe was just submitted: its rating is loading again (loadingState, cleared by emitEmptyState). */
    fun loadNewRecipe() {
        loadingState.value = true
    }

    fun removeSelectedId(id: String) {
        selectedIds.value = selectedIds.value.filter { it != id }
    }

    val selectedIdsCopy: kotlinx.coroutines.flow.StateFlow<List<String>> get() = selectedIds
}
