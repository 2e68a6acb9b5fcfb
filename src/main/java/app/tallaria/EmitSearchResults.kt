/*
 * Publishes search results on the view model's stateFlowNN; emit replaces the held value, and an
 * equal value triggers no new collection.
 */
package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaSearchResults

suspend fun TallariaViewModel.emitSearchResults(results: TallariaSearchResults) {
    stateFlowNN.emit(results)
}
