// Library callback roles of the merged app.callbacks.CallbackDispatcher in the shape the minifier
// left them: FrameScaler maps a time in microseconds to a frame index; EmptyGlobalLayoutListener
// holds the task a layout pass completes.
package app.callbacks

import android.view.ViewTreeObserver
import app.futures.ProgressTask

interface FrameScaler {
    fun scaleToFrame(time: Long): Long
}

class EmptyGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    @JvmField var listener: ProgressTask? = null

    override fun onGlobalLayout() {
        listener?.complete()
        listener = null
    }
}
