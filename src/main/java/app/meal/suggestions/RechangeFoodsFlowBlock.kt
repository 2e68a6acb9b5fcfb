/*
 * Emits food suggestions for the selected meal into a LiveData scope. They come either from the
 * stored rechange entry or from a fresh load on the IO dispatcher. A fresh result is stored back
 * through upsertRechange before it is emitted, and ingredient tracking runs only on the first load
 * or a forced reload.
 */
package app.meal.suggestions

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechangeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RechangeFoodsFlowBlock(private val viewModel: RechangeViewModel, private val forceReload:Boolean, private val dailyRecord: DailyRecord) {
    /**
     * Holds the last loaded ids and is empty on a new block. If loading fails, it keeps its
     * previous value, so the upsert and emit below still run with that list.
     */
    private var pendingFoods = emptyList<Int>()

    suspend fun LiveDataScope<FoodRechangeResponse>.emitFoods(){
        val rechange = viewModel.rechangeItems.value?.map { it.mealId } ?: emptyList()
        // Reuse the suggestions already stored for the selected meal unless a reload is forced
        if (rechange.contains(viewModel.selectedMeal.value!!.id) && !forceReload) {
            val current = viewModel.rechangeItems.value?.first { rechage -> rechage.mealId == viewModel.selectedMeal.value!!.id }
            // A stored entry with no foods falls through to a fresh load instead of emitting an
            // empty list. The page position is passed along only on this stored path.
            FoodRechangeResponse(current?.mealSuggestionsFoods ?: emptyList(), current?.pagePosition).takeIf { mapped -> mapped.meals.isNotEmpty() }?.let { emit(it); return }
        }
        when (val result = withContext(Dispatchers.IO) { loadSuggestions(viewModel, dailyRecord) }) {
            is Response.Success<*> -> {
                pendingFoods = result.data as List<Int>
                if (forceReload || viewModel.isFirstLoad) {
                    withContext(Dispatchers.IO) { trackIngredients(viewModel, pendingFoods) }
                }
                viewModel.isFirstLoad = false
            }
            is Response.Error -> { println(result.failure); viewModel._failureLiveData.postValue(result.failure) }
        }
        viewModel.upsertRechange(viewModel.selectedMeal.value!!.id, pendingFoods, null)
        emit(FoodRechangeResponse(pendingFoods))
    }

}
