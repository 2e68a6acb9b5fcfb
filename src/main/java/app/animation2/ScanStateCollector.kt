/*
 * Feeds the forcePauseCamera flow into BarcodeEventCollector type 1, suspending for as long as the
 * collection runs.
 */
package app.animation2

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeFragment

class ScanStateCollector(
    private val fragment: BarcodeFragment
) {
    suspend fun collectScanStates() {
        fragment.searchViewModel.forcePauseCamera.collect(
            BarcodeEventCollector(fragment, 1)
        )
    }
}
