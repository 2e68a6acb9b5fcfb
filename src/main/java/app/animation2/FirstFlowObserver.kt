/*
 * Collects scanViewModel.firstFlow and forwards each BarcodeUiState to the fragment's matching
 * handler, unpacking Nutrients into its nutrients and productState. Collection is not bound to the
 * view lifecycle, so it runs until the flow completes or the calling coroutine is cancelled.
 */
package app.animation2

import kotlinx.coroutines.CoroutineScope

class FirstFlowObserver(
    private val view: BarcodeScanFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        view.scanViewModel.firstFlow.collect { state ->
            when (state) {
                is BarcodeUiState.Initial -> view.handleInitialUi()
                is BarcodeUiState.CountrySelected -> view.handleCountrySelectedUi(state)
                is BarcodeUiState.ShowProducts -> view.handleShowProducts(state)
                is BarcodeUiState.Loading -> view.handleLoading(state)
                is BarcodeUiState.ScanProduct -> view.handleScanProductUi(state)
                is BarcodeUiState.Nutrients -> view.renderNutrients(
                    state.nutrients,
                    state.productState
                )

                is BarcodeUiState.SearchProduct -> view.handleSearchProduct(state)
            }
        }
    }
}
