/*
 * Loads repetitive items from the repository, caches them in recentMealsFlow, then emits the same
 * list to the LiveData builder.
 */
package app.database

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem

internal suspend fun LiveDataScope<List<RepetitiveRegularItem>>.emitRecentMeals(viewModel: DatabaseViewModel) {
    val result = viewModel.getRepetitiveItemsUseCase.repository.getRepetitiveItems()
    viewModel.recentMealsFlow.value = result
    emit(result)
}
