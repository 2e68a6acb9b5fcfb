package app.animation2

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeFragment
import kotlinx.coroutines.delay

/**
 * Waits 100 ms, then unbinds every use case from the fragment's camera provider.
 */
suspend fun delayedCameraResume(fragment: BarcodeFragment) {
    delay(100L)
    val cameraProvider = fragment.processCameraProvider
    cameraProvider.unbindAll()
}
