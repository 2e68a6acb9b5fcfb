package app.ui.compose4

/**
 * The food database is asked to open what the scanned [barcode] finds: the search screens emit it
 * (as the selected item or as an event) before they search by the barcode.
 */
data class OpenBarcodeEvent(val barcode: String)
