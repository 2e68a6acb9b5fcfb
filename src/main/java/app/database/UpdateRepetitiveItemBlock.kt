/*
 * Refetches all repetitive items. On success, it reselects the item with the same uid, marks the
 * item saved and republishes the full list.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem

internal suspend fun DatabaseViewModel.updateRepetitiveItem(item: RepetitiveRegularItem) {
    // An error response changes no state, so repetitiveItemSaved keeps its previous value.
    when (val response = fetchRepetitiveItemsUseCase.repository.fetchRepetitiveItems()) {
        is Response.Error -> {
        }
        is Response.Success -> {
            response.data.find { it.uid == item.uid }?.let {
                selectedRepetitiveItem.value = it
            }
            repetitiveItemSaved.value = true
            recentMealsFlow.value = response.data
        }
    }
}
