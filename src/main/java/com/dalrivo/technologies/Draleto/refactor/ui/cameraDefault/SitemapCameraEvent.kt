package com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault

import android.graphics.Bitmap

/** What the camera screen reports to its activity through CameraViewModel.cameraEvents. */
sealed class SitemapCameraEvent {

    /** A photo was taken: the picture and the path of its file (null when it could not be read). */
    data class ImageReady(val data: Pair<Bitmap, String>?) : SitemapCameraEvent()

    /** Taking or reading the photo failed. */
    data class Failed(val error: Throwable) : SitemapCameraEvent()
}
