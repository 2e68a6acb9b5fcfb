/*
 * Sends each state emitted by scanViewModel.fourthFlow to the fragment handler named for it, with
 * Nutrients unpacked into its nutrients and productState. Collection is not bound to the view
 * lifecycle, and run stays suspended until the flow ends, a handler throws, or the caller is
 * cancelled.
 */
package app.animation2

import kotlinx.coroutines.CoroutineScope

class FourthFlowObserver(
    private val view: BarcodeScanFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        view.scanViewModel.fourthFlow.collect { state ->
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
