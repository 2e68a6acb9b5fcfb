// CameraX's ImageReaderProxy and its image-available listener under the names the minifier left
// (package imaging).
package imaging

typealias ImageSource = androidx.camera.core.impl.ImageReaderProxy
typealias ImageAvailableListener = androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
