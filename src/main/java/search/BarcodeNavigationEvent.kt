package search

import android.os.Bundle

/**
 * Where a barcode search answer goes: the screen [key] (a destination id, R.id.barcodeFragment for
 * the scanner), the answer in [bundle] (ARGS_SEARCH_FOOD_RESPONSE) and the barcode read as
 * [message] (null when the answer comes without one).
 */
data class BarcodeNavigationArgs(
    val key: Int,
    val bundle: Bundle?,
    val message: String?,
)

/** How the answer is to be used: keep adding foods after this one, and whether it is for the mix sheet. */
data class BarcodeNavigationData(
    val keepAddingValue: Boolean,
    val isFromMixBottomSheet: Boolean,
)

/**
 * A barcode search answer handed back to the scanner screen; [shouldReset] asks the screen to
 * clear the pending answer (SearchViewModel.addBackStackBarcode(null, ...)) once it handled it.
 */
data class BarcodeNavigationEvent(
    val args: BarcodeNavigationArgs,
    val data: BarcodeNavigationData,
    val shouldReset: Boolean,
)
