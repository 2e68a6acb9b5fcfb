package app.paywall2

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

// Posts the loaded data when the response is a success
class ResponseLoader(private val viewModel: PaywallViewModel) {
    suspend fun load() {
        viewModel.logger.load().let { response ->
            if (response is Response.Success<*>) {
                // Any other response type posts nothing. A success carrying null data throws here
                // instead of posting.
                viewModel.couponLiveData.postValue(response.data!!)
            }
        }
    }
}
