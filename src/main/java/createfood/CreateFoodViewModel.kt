package createfood

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sync.DraletoEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The create-food screen's view model, as LambdaDispatcher 24 uses it: a barcode read before the
 * food is scanned with a photo is logged through [analyticManager] and kept in [barcode] for the
 * food being created (CreateFoodBottomSheet reads its barcode the same way, from what was scanned).
 */
@HiltViewModel
class CreateFoodViewModel @Inject constructor(
    val analyticManager: DraletoEventLogger
) : ViewModel() {

    /** The barcode scanned for the food being created, null until one is read. */
    val barcode = MutableLiveData<String?>(null)

    fun onBarcodeScanned(code: String) {
        barcode.value = code
    }
}

/**
 * A barcode was scanned to create a food ([source]: "photo" when the food is then read from a
 * photo): logged as "scanCreateFood" with the source and the barcode (our event name).
 */
fun DraletoEventLogger.logScanCreateFood(source: String, barcode: String) {
    val bundle = Bundle()
    bundle.putString("source", source)
    bundle.putString("barcode", barcode)
    logEvent(bundle, "scanCreateFood")
}
