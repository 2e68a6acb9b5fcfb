/*
 * Collects scanViewModel.lifecycleFlow only while the fragment's view lifecycle is at least
 * STARTED, and forwards each BarcodeUiState to its matching handler. flowWithLifecycle cancels the
 * upstream collection when the view drops below STARTED and starts a new collection when it
 * returns to STARTED.
 */
package app.animation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleFlowObserver(
    private val view: BarcodeScanFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        // Reading viewLifecycleOwner requires the fragment's view to exist at the moment run is
        // called.
        view.scanViewModel.lifecycleFlow.flowWithLifecycle(
            lifecycle = view.viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).collect { state ->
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
