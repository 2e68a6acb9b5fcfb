// CameraX's capture session state and analysis error event in the shape the minifier left them
// (package app.capture): the session's target rotation, and an error with the rotation it came at.
package app.capture

class CaptureSessionHolder(@JvmField val rotation: Int) {
    /** The session's capture request: requested once, never after it completed. */
    @JvmField
    val state = CaptureRequestState()
}

/** Whether a capture was requested and whether it completed (both false until set). */
class CaptureRequestState {
    @JvmField
    var requested: Boolean = false

    @JvmField
    var completed: Boolean = false
}

class ErrorEvent(@JvmField val rotation: Int, @JvmField val error: Throwable)
