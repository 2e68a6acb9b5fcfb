/*
 * Completes a scanned barcode. Each type passes the code to searchViewModel.onBarcodeScanned and
 * publishes an OpenBarcodeEvent for it as the selected meal item. In the compact layout the
 * fragment stays open; otherwise it is dismissed right after the event is set. Types 0 and 2 also
 * log a not-found option tap with source "search". Types 0, 1, 3 and 4 clear isPaused so scanning
 * can resume, while type 2 and any other type leave it unchanged.
 */
package app.animation2

import app.ui.compose4.OpenBarcodeEvent

class BarcodeSearchRunnable(
    private val fragment: BarcodeScanFragment,
    private val barcode: String,
    private val type: Int
) : Runnable {
    override fun run() {
        val thisRef = fragment
        when (type) {
            0 -> {
                thisRef.searchViewModel.onBarcodeScanned(barcode)
                val draletoAnalyticManager = thisRef.draletoAnalyticManager
                // The analytics manager may be null; then the tap is not logged and the rest still
                // runs.
                draletoAnalyticManager?.logTapOptionBarcodeNotFound("search", barcode)
                thisRef.isPaused = false
                // Both branches set the same event; the layout only decides whether the fragment
                // is dismissed.
                if (thisRef.isCompactLayout()) {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                } else {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    thisRef.dismiss()
                }
            }
            1 -> {
                thisRef.searchViewModel.onBarcodeScanned(barcode)
                thisRef.isPaused = false
                if (thisRef.isCompactLayout()) {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                } else {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    thisRef.dismiss()
                }
            }
            // Unlike type 0, this type leaves isPaused as it was.
            2 -> {
                thisRef.searchViewModel.onBarcodeScanned(barcode)
                val draletoAnalyticManager2 = thisRef.draletoAnalyticManager
                draletoAnalyticManager2?.logTapOptionBarcodeNotFound("search", barcode)
                if (thisRef.isCompactLayout()) {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                } else {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    thisRef.dismiss()
                }
            }
            3 -> {
                thisRef.searchViewModel.onBarcodeScanned(barcode)
                thisRef.isPaused = false
                if (thisRef.isCompactLayout()) {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                } else {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    thisRef.dismiss()
                }
            }
            4 -> {
                thisRef.searchViewModel.onBarcodeScanned(barcode)
                thisRef.isPaused = false
                if (thisRef.isCompactLayout()) {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                } else {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    thisRef.dismiss()
                }
            }
            else -> {
                // Any type other than 0 to 4 acts like type 2 without the analytics call.
                thisRef.searchViewModel.onBarcodeScanned(barcode)
                if (thisRef.isCompactLayout()) {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                } else {
                    thisRef.searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    thisRef.dismiss()
                }
            }
        }
    }
}
