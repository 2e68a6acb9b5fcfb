/*
 * Runs one barcode-driven action on a DatabaseFragment, chosen by caseIndex, as a no-argument
 * callback. Most cases mark the barcode as the selected meal item with an OpenBarcodeEvent and
 * start a barcode search on the fragment's searchViewModel. Other cases open the photo scan screen
 * with the barcode as an extra, or show the upload-product sheet. Some cases also log which option
 * was tapped for a barcode that was not found.
 */
package app.database

import android.content.Intent
import app.bottomsheet.UploadProductSheet as CheckInConstants
import app.ui.compose4.OpenBarcodeEvent
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.ScanFoodWithPhotoActivity

/**
 * Holds the fragment, barcode and case index and does nothing until invoke, so an instance can be
 * stored as a click handler and called later.
 */
class DatabaseFragmentAction(
    val fragment: DatabaseFragment,
    val barcode: String,
    val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            when (caseIndex) {
                0 -> {
                    searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    searchViewModel.searchByBarcode(barcode)
                }
                1 -> {
                    searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    searchViewModel.searchByBarcode(barcode)
                }
                2 -> {
                    val intent = Intent(requireContext(), ScanFoodWithPhotoActivity::class.java)
                    intent.putExtra("SCANNED_BARCODE", barcode)
                    searchViewModel.setSearchQuery(barcode)
                    // Case 2 sets the search query and currentCountry to "notFound", launches the
                    // photo scan, then logs the "photo" option.
                    searchViewModel.currentCountry = "notFound"
                    galleryLauncher.launch(intent)
                    draletoAnalyticManager?.logTapOptionBarcodeNotFound("photo", barcode)
                }
                3 -> {
                    draletoAnalyticManager?.logTapOptionBarcodeNotFound("search", barcode)
                    searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    searchViewModel.searchByBarcode(barcode)
                }
                4 -> {
                    // Case 4 only searches and leaves the selected meal item unchanged.
                    searchViewModel.searchByBarcode(barcode)
                }
                5 -> {
                    searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    searchViewModel.searchByBarcode(barcode)
                }
                6 -> {
                    searchViewModel.setSearchQuery(barcode)
                    // Case 6 sets the query to the barcode, then shows the upload sheet for it
                    // with an empty tag.
                    CheckInConstants.newInstance(barcode)
                        .show(parentFragmentManager, "")
                }
                7 -> {
                    searchViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                    searchViewModel.searchByBarcode(barcode)
                    draletoAnalyticManager?.logTapOptionBarcodeNotFound("search", barcode)
                }
                else -> {
                    // Any caseIndex outside 0–7, negatives included, lands here: it logs first and
                    // then launches the photo scan like case 2, but leaves currentCountry
                    // unchanged.
                    draletoAnalyticManager?.logTapOptionBarcodeNotFound("photo", barcode)
                    val intent = Intent(requireContext(), ScanFoodWithPhotoActivity::class.java)
                    intent.putExtra("SCANNED_BARCODE", barcode)
                    searchViewModel.setSearchQuery(barcode)
                    galleryLauncher.launch(intent)
                }
            }
        }
    }
}
