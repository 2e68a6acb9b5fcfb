// CameraX's ImageCaptureException under the name the minifier left (failures.CaptureError).
package failures

typealias CaptureError = androidx.camera.core.ImageCaptureException
