// CameraX's capture session state and analysis error event in the shape the minifier left them
// (package app.capture): the session's target rotation, and an error with the rotation it came at.
package app.capture

class CaptureSessionHolder(@JvmField val rotation: Int)

class ErrorEvent(@JvmField val rotation: Int, @JvmField val error: Throwable)
