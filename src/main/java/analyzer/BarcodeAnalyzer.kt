package analyzer

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import app.animation2.BarcodeResultHandler
import app.animation2.BarcodeScanResult
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeFragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * The barcode scanner's camera analyzer: reads product codes (EAN, UPC) in each frame with ML
 * Kit and hands the codes of each frame to the screen's read counter on the main thread. A frame is closed
 * once ML Kit is done with it, so the camera's keep-only-latest strategy delivers the next one.
 */
class BarcodeAnalyzer(private val fragment: BarcodeFragment) : ImageAnalysis.Analyzer {

    private val scanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_UPC_E,
            )
            .build(),
    )

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        if (mediaImage == null || !fragment.isAdded) {
            image.close()
            return
        }
        val input = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        scanner.process(input)
            .addOnSuccessListener(ContextCompat.getMainExecutor(fragment.requireContext())) { barcodes ->
                onBarcodes(barcodes)
            }
            .addOnCompleteListener { image.close() }
    }

    /** The frame's codes go to the screen's read counter, which looks a code up once read often enough. */
    private fun onBarcodes(barcodes: List<Barcode>) {
        if (!fragment.isAdded) return
        BarcodeResultHandler<List<BarcodeScanResult>>(fragment, 2)(barcodes.map(::BarcodeScanResult))
    }
}
