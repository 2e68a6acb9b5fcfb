package dashboard

import android.view.ViewTreeObserver
import app.wheel.WheelRecyclerView

/**
 * Waits for the layout after a wheel jumped to [position]: once that row is laid out, it stops
 * listening, lets the wheel read its centred row again and runs [callback] (which may be null).
 */
class LayoutListener(
    private val wheel: WheelRecyclerView,
    private val position: Int,
    private val callback: (() -> Unit)?,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (wheel.findViewHolderForAdapterPosition(position) == null && (wheel.adapter?.itemCount ?: 0) > position) return
        wheel.viewTreeObserver.removeOnGlobalLayoutListener(this)
        wheel.updateCurrentPosition()
        callback?.invoke()
    }
}
