package app.animation2

import android.view.View
import androidx.fragment.app.Fragment
import app.data.preferences.AppPreferences
import app.ui.actions2.ViewUtils
import com.google.mlkit.vision.barcode.common.Barcode
import extensions.showSnackBar

// What the barcode screen's frame handler (BarcodeResultHandler kind 2 on BarcodeFragment) reads:
// the codes its analyzer read in a frame and the number of frames each code was read in.

/** One code the barcode screen's analyzer read in a frame; [source] is the code as read. */
class BarcodeScanResult(barcode: Barcode) {
    val source = ScannedCode(barcode)
}

/** A code as ML Kit read it: its text and its value type (5 a product code, 7 plain text). */
class ScannedCode(private val barcode: Barcode) {
    fun rawValue(): String? = barcode.rawValue

    fun valueType(): Int = barcode.valueType
}

/** How many frames read a code ([count]) and how many frames read another code since ([misses]). */
class ScanCounter {
    var count: Int = 0
    var misses: Int = 0

    override fun toString(): String = count.toString()
}

/** Whether a code read often enough vibrates the phone: the scan feedback setting. */
fun AppPreferences.vibrate(): Boolean = isScanFeedbackEnabled()

/** A short snackbar with [message] over [anchorView] (the camera preview). */
fun Fragment.showSnackBar(anchorView: View, message: String) = showSnackBar(view = anchorView, message = message)

/** A short toast with [message]. */
fun Fragment.showToasty(message: String) = ViewUtils.showToast(this, message)

/** The plan's snackbar message set to [message] (null once the barcode screen showed it). */
fun app.planner2.PlannerViewModel.clearPlan(message: String?) = setSnackbarMessage(message)
