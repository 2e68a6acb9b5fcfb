// The name the minifier left for CameraX's ScreenFlashView (package camera: FlashOverlayView), the
// white overlay a front-camera capture lights the face with.
package camera

/** androidx.camera.view.ScreenFlashView */
typealias FlashOverlayView = androidx.camera.view.ScreenFlashView
