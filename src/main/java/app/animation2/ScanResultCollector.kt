/*
 * Feeds the snackbar message flow into BarcodeEventCollector type 0, suspending for as long as the
 * collection runs.
 */
package app.animation2

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeFragment

class ScanResultCollector(
    private val fragment: BarcodeFragment
) {
    suspend fun collectScanResults() {
        fragment.searchViewModel.snackbarMessage.collect(
            BarcodeEventCollector(fragment, 0)
        )
    }
}
