package app.animation2

import androidx.camera.lifecycle.ProcessCameraProvider
import app.sync.DraletoEventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.mlkit.vision.barcode.common.Barcode

// What the scanner's barcode results (BarcodeResultHandler2 type 2) read: each code ML Kit read in a
// frame, the number of frames each code was read in, and the GTIN check of a code before its lookup.

/** One code ML Kit read in a camera frame. */
class BarcodeItem(val barcode: Barcode)

/** How many frames read a code ([count]) and how many frames read another code since ([wrongCount]). */
class BarcodeCount {
    var count: Int = 0
    var wrongCount: Int = 0

    override fun toString(): String = count.toString()
}

/** Whether the scanner is in its barcode mode (the barcode option is the selected one). */
fun BarcodeScanFragment.isBarcodeModeActive(): Boolean = isBarcodeSelected

/** Whether the camera has a torch, as the scanner read it from its arguments. */
fun BarcodeScanFragment.isTorchSupported(): Boolean = isTorchSupported

/** The camera provider the scanner's use cases are bound to, once it is ready (null before). */
val BarcodeScanFragment.processCameraProvider: ProcessCameraProvider?
    get() = cameraProviderFuture?.takeIf { it.isDone }?.get()

/** Whether this is a GTIN (8, 12, 13 or 14 digits) whose last digit is its check digit. */
fun String?.isValidGtin(): Boolean {
    if (this == null || length !in listOf(8, 12, 13, 14) || !all { it.isDigit() }) return false
    return gtinCheckDigit(dropLast(1)) == last().digitToInt()
}

/** The code with its GTIN check digit added (a code read without it); null when it is not all digits. */
fun String?.appendCheckDigit(): String? {
    if (this.isNullOrEmpty() || !all { it.isDigit() }) return null
    return this + gtinCheckDigit(this)
}

/** GS1's check digit of [digits]: from the right, weights 3 and 1 in turn; what brings the sum to a multiple of 10. */
private fun gtinCheckDigit(digits: String): Int {
    var sum = 0
    digits.reversed().forEachIndexed { index, c -> sum += c.digitToInt() * if (index % 2 == 0) 3 else 1 }
    return (10 - sum % 10) % 10
}

/** The crash report the scanner's failed lookups go to, under the logger's name as the scanner calls it. */
fun DraletoEventLogger.Companion.getInstance(): CrashReport = CrashReport

object CrashReport {
    fun logException(e: Throwable) = FirebaseCrashlytics.getInstance().recordException(e)
}
