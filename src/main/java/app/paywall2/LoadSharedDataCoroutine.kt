/*
 * Fills the view model's shared data list from the pricing repository, but skips the fetch
 * whenever the list already holds items.
 */
package app.paywall2

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import java.util.ArrayList

class LoadSharedDataCoroutine(
    private val viewModel: PaywallViewModel
) {
    suspend fun run() {
        val cachedData = viewModel.sharedDataList.value
        val list = cachedData as ArrayList<SharedData>?
        if (list != null && list.isNotEmpty()) return
        val pricingRepository = viewModel.paywallUseCases.pricingRepository
        val response = pricingRepository.fetchSharedData()
        // A failed response leaves the list untouched; on success the old list is cleared and a
        // fresh copy of the fetched items is posted.
        if (response is Response.Success) {
            viewModel.sharedDataList.value!!.clear()
            viewModel.sharedDataList.postValue(
                ArrayList<SharedData>(response.data as Collection<SharedData>)
            )
        }
    }
}
