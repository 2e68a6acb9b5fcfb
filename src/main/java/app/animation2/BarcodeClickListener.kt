/*
 * Handles two taps on the scan screen, chosen by type: 0 takes a photo and any other value opens
 * the gallery. The photo path checks the network first, then clears the food view model's captured
 * image, writes a JPEG through CameraX on the fragment's camera executor and hands the result to
 * ViewUtils.photoListener. The gallery path asks for permission through the fragment's launcher.
 * Only when permission is already granted does it log the tap and open the gallery.
 */
package app.animation2

import android.util.Log
import android.view.View
import androidx.camera.core.ImageCapture
import app.ui.actions2.ViewUtils
import app.ui.actions2.ViewUtils.setVisible
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class BarcodeClickListener(
    private val fragment: BarcodeScanFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val thisRef = fragment
        when (type) {
            0 -> {
                if (!thisRef.draletoUtilsRefactor.isNetworkAvailable()) {
                    // When offline, no capture is attempted. The user only sees this alert and
                    // must tap again once connected.
                    var alertDialogObject = AlertDialogObject(
                        title = thisRef.getString(2132017655),
                        body = thisRef.getString(2132019851),
                        positiveButtonText = thisRef.getString(2132017212),
                        negativeButtonText = thisRef.getString(2132017559),
                        // Both buttons only close the alert.
                    )
                    ViewUtils.showDialog(thisRef, alertDialogObject)

                } else {
                    println("click")
                    thisRef.foodViewModel.capturedImage.value = null
                    thisRef.foodViewModel.refreshBadgeStates()
                    val imageCapture = thisRef.imageCapture
                    // If no ImageCapture use case is set on the fragment, the tap does nothing and
                    // shows no error.
                    if (imageCapture != null) {
                        try {
                            // The file name is the current time to the millisecond. It is
                            // formatted with Locale.US so the digits do not depend on the device
                            // language.
                            val photoFile = File(
                                thisRef.outputDirectory,
                                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                                    .format(System.currentTimeMillis()) + ".jpg"
                            )
                            // Mirror the saved image when requestCode is 0
                            val metadata = ImageCapture.Metadata().also {
                                it.isReversedHorizontal = thisRef.requestCode == 0
                            }
                            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                                .setMetadata(metadata)
                                .build()
                            imageCapture.takePicture(
                                outputOptions,
                                thisRef.generalCameraExecutor,
                                ViewUtils.photoListener(photoFile, thisRef)
                            )
                            // The overlay appears as soon as the capture is queued.
                            // CaptureResetRunnable with type 1 is posted on the overlay view to
                            // run 100 ms later on the main thread.
                            setVisible(thisRef.binding!!.captureOverlay, true)
                            thisRef.binding!!.captureOverlay.postDelayed(
                                CaptureResetRunnable(thisRef, 1),
                                100L
                            )
                        } catch (e: Exception) {
                            Log.e("CameraError", "fail", e)
                        }
                    }
                }
            }
            else -> {
                // Without gallery permission, this tap only starts the permission request and the
                // gallery is not opened.
                if (!thisRef.permissionsManager.hasGalleryPermission()) {
                    val permission = thisRef.permissionsManager.galleryPermission()
                    thisRef.galleryPermissionLauncher.launch(permission, null)
                } else {
                    thisRef.draletoAnalyticManager.setGeassTapGallery(
                        thisRef.searchViewModel.fragmentSource,
                        thisRef.mUserViewModel!!.isPremium
                    )
                    thisRef.openGallery()
                }
            }
        }
    }

}
