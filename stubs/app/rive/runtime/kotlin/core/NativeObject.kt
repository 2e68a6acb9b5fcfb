// Stand-in for rive-android's NativeObject (app.rive:rive-android is not served by the registry):
// only its two stack-frame helpers that the app's merged observer (LiveDataObserver2 23, 24) calls,
// as used when the runtime reports where a native object was made: b tells a frame of the Rive
// runtime itself, a gives one frame as a line of that report.
package app.rive.runtime.kotlin.core

object NativeObject {
    private const val RUNTIME_PACKAGE = "app.rive.runtime.kotlin"

    /** Whether [frame] lies in the Rive runtime (frames a report leaves out). */
    @JvmStatic
    fun b(frame: StackTraceElement): Boolean = frame.className.startsWith(RUNTIME_PACKAGE)

    /** [frame] as one line of a report. */
    @JvmStatic
    fun a(frame: StackTraceElement): String = "\tat $frame"
}
