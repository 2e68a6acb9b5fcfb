/*
 * Adds the removal flow to DatabaseViewModel. The delete runs before the fetch, so the reloaded
 * list comes after the deletion. The finish flag and the callback run whether the fetch succeeds
 * or fails.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem

/** Deletes a repetitive item, reloads the repetitive items and then calls [onFinished]. */
suspend fun DatabaseViewModel.removeRepetitiveItem(
    item: RepetitiveRegularItem,
    selectedItems: List<RepetitiveRegularItem>,
    meals: List<RegularType>,
    onFinished: () -> Unit,
) {
    repetitiveItemDeleter.deleteRepetitive(item, selectedItems, meals)
    when (val response = serviceWrapper.api.fetchRepetitiveItems()) {
        is Response.Success -> {
            // If the selected item's uid is still present, the selection is replaced with the
            // fresh copy; if not, it is left unchanged.
            response.data.firstOrNull { it.uid == item.uid }?.let { updatedItem ->
                selectedRepetitiveItem.value = updatedItem
            }
            repetitiveItems.value = response.data
        }

        is Response.Error -> Unit
    }
    removeFinished.value = true
    onFinished()
}
