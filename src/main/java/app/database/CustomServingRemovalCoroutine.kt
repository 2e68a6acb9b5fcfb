/*
 * Removes a custom serving from the repository store and from both in-memory lists by documentID,
 * then reassigns customServings so its observers see the in-place change.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing

internal suspend fun DatabaseViewModel.removeCustomServing(serving: CustomServing) {
    servingRepository.store.removeCustomServing(serving)
    customServings.value.removeIf { it.documentID == serving.documentID }
    savedCustomServings.value.removeIf { it.documentID == serving.documentID }
    println("servingCustom " + customServings.value.map { it.toString() })
    // Reassign the list after it was changed in place
    customServings.value = customServings.value
}
