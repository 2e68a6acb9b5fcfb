// A runnable the minifier merged from CameraX's capture pipeline steps (m9.m_2), as the merged callback
// builds them: kind 23 removes a result listener from the camera control once the wait ended
// (CaptureControl.m), kind 24 triggers the AE pre-capture of the focus control (w.c0_2) and completes
// the step's completer. See app.dispatch5.CapturePipelineNames for the stand-ins it works on.
package m9

import androidx.concurrent.futures.CallbackToFutureAdapter

class m_2(private val first: Any?, private val second: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            23 -> (first as app.dispatch5.CaptureControl).m(second as app.dispatch5.J_2)
            else -> {
                @Suppress("UNCHECKED_CAST")
                (second as CallbackToFutureAdapter.Completer<Any?>).set(null)
            }
        }
    }
}
