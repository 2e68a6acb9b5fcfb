// CameraX's image analysis analyzer as the decompiled frame callback drives it (package app.capture):
// it analyses each latest frame, and when no frame can be had posts an error with the rotation of
// its capture session (none: the error is dropped). Plain stand-in: CameraX keeps its analyzer
// classes internal.
package app.capture

import androidx.camera.core.ImageProxy

interface ImageAnalyzerTarget {
    /** The capture session the analysis runs in; null before one is attached. */
    val session: CaptureSessionHolder?

    fun processImage(image: ImageProxy)

    fun postError(error: ErrorEvent)
}
