// Names the minifier left for CameraX types in package D: V_2 is ImageCaptureException.
package D

/** androidx.camera.core.ImageCaptureException */
typealias V_2 = androidx.camera.core.ImageCaptureException
