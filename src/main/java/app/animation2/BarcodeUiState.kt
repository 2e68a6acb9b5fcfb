package app.animation2

import androidx.lifecycle.lifecycleScope
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.SearchProductByBarcodeResponse
import kotlinx.coroutines.launch

/**
 * The scanner's screen states as its collectors (FirstFlowObserver ... FourthFlowObserver,
 * LifecycleFlowObserver) take them from ScanSharedViewModel's flows and hand them to the handlers below.
 */
sealed class BarcodeUiState {
    /** The camera, ready to scan. */
    object Initial : BarcodeUiState()

    /** A code to look up among the user's country's products. */
    data class CountrySelected(val barcode: String) : BarcodeUiState()

    /** The foods found for a code. */
    data class ShowProducts(val barcode: String, val foods: List<Food>) : BarcodeUiState()

    /** A lookup running (true) or done. */
    data class Loading(val isLoading: Boolean) : BarcodeUiState()

    /** A lookup's answer, handed back to the screen that opened the scanner. */
    data class ScanProduct(val response: SearchProductByBarcodeResponse) : BarcodeUiState()

    /** The foods of a code with the lookup's answer they came from. */
    data class Nutrients(val nutrients: List<Food>, val productState: SearchProductByBarcodeResponse) : BarcodeUiState()

    /** A code to look up among every country's products. */
    data class SearchProduct(val barcode: String) : BarcodeUiState()
}

/** [BarcodeUiState.Initial]: the camera layout. */
fun BarcodeScanFragment.handleInitialUi() = showCameraLayout()

/** [BarcodeUiState.CountrySelected]: the code looked up in the user's country. */
fun BarcodeScanFragment.handleCountrySelectedUi(state: BarcodeUiState.CountrySelected) = lookUpBarcode(state.barcode, true)

/** [BarcodeUiState.SearchProduct]: the code looked up in every country. */
fun BarcodeScanFragment.handleSearchProduct(state: BarcodeUiState.SearchProduct) = lookUpBarcode(state.barcode, false)

/** [BarcodeUiState.ShowProducts]: the foods shown as a scan's results. */
fun BarcodeScanFragment.handleShowProducts(state: BarcodeUiState.ShowProducts) = showScannedFoods(state.barcode, state.foods, false)

/** [BarcodeUiState.Loading]: the capture controls hidden while a lookup runs. */
fun BarcodeScanFragment.handleLoading(state: BarcodeUiState.Loading) {
    binding?.cameraControls?.captureContainer?.setVisible(!state.isLoading)
}

/** [BarcodeUiState.ScanProduct]: the answer returned to the opener. */
fun BarcodeScanFragment.handleScanProductUi(state: BarcodeUiState.ScanProduct) = returnBarcodeResult(state.response)

/** [BarcodeUiState.Nutrients]: the foods shown when there are any, the lookup's answer returned otherwise. */
fun BarcodeScanFragment.renderNutrients(nutrients: List<Food>, productState: SearchProductByBarcodeResponse) {
    if (nutrients.isNotEmpty()) showScannedFoods(barcodeViewModel.lastBarcode ?: "", nutrients, false) else returnBarcodeResult(productState)
}

/** Looks [barcode] up (BarcodeViewModel.searchProductByBarcode, one read) and returns its answer to the opener. */
private fun BarcodeScanFragment.lookUpBarcode(barcode: String, searchByCountry: Boolean) {
    viewLifecycleOwner.lifecycleScope.launch {
        barcodeViewModel.searchProductByBarcode(barcode, searchByCountry, 1, false)?.let { returnBarcodeResult(it) }
    }
}
