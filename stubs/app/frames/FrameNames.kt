// CameraX's image analysis input in the shape the minifier left it (package app.frames): a frame
// source whose latest image is taken (ImageReaderProxy), and the analyzer it is handed to.
package app.frames

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy

class ImageFrame(private val reader: ImageReaderProxy) {
    /** The newest image of the source, older ones dropped; null when none is waiting. */
    fun acquireLatest(): ImageProxy? = reader.acquireLatestImage()
}

interface ImageFrameListener {
    fun analyzeImage(imageFrame: ImageFrame)
}
