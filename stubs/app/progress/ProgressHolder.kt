// CameraX's pending-result holder (package app.progress) that TaskRunner kind 6 completes once.
package app.progress

/** Holds the [completer] of a pending result; it is cleared once completed. */
interface ProgressHolder {
    var completer: Completer?
}

/** Completes a pending result with a value. */
interface Completer {
    fun complete(value: Any?)
}
