/*
 * Pushes an edited custom serving to its data source. When the serving is already in the view
 * model's list, it swaps the serving in and refreshes the selection and status state.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing

class UpdateCustomServingCoroutine(
    val viewModel: DatabaseViewModel,
    val serving: CustomServing,
    val item: RegularItem
) {
    suspend operator fun invoke() {
            // The index is taken before the update call. A value of -1 means only the data source
            // is updated and no view state changes.
            val index = viewModel.customServings.value.indexOfFirst { it.documentID == serving.documentID }
            println("======= index $index ========")
            viewModel.customServingRepository.dataSource.updateCustomServing(serving)
            println("======= index $index ========")
            if (index != -1) {
                viewModel.customServings.value.set(index, serving.copy())
                viewModel.customServings.value = viewModel.customServings.value
                // The selected servings become those whose referenceID equals the item's real
                // object ID, including the new copy when it matches.
                val realItems = f1.p_2<CustomServing>().apply {
                    addAll(viewModel.customServings.value.filter {it.referenceID == item.fetchRealObjectID()})
                }
                viewModel.selectedServings.value = realItems
                viewModel.servingSelection.postValue(null)
                viewModel.isLoading.postValue(false)
                viewModel.isDone.postValue(true)
                viewModel.lastBarcode = serving.name
            }
        }
}
