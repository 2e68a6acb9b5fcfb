package createfood

import android.os.Bundle
import app.sync.DraletoEventLogger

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
