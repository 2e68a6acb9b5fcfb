package app.animation2

import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.ui.actions2.ViewUtils
import java.io.File

/**
 * The answer of a photo the scanner takes: once [photoFile] is saved, it goes to the scanner's photo
 * analysis (as a camera photo of the scanner's meal); a failed capture is logged.
 */
fun ViewUtils.photoListener(photoFile: File, fragment: BarcodeScanFragment): ImageCapture.OnImageSavedCallback =
    object : ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            val uri = outputFileResults.savedUri ?: Uri.fromFile(photoFile)
            fragment.view?.post {
                if (fragment.isAdded) {
                    fragment.foodViewModel.analyzeImage(
                        uri, fragment.requireContext(), false, fragment.currentMeal?.mealTypeModel?.id, "camera",
                    )
                }
            }
        }

        override fun onError(exception: ImageCaptureException) {
            Log.e("CameraError", "photo capture failed", exception)
        }
    }
