package dashboard

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs after a smooth scroll to [position] was started: while the list is still moving, [listener]
 * is added so it hears the scroll end (and reads the centred row then); a list that already stopped
 * is told at once. [callback] runs afterwards when given. [variant] is the merged runnable's case
 * number the wheel passes (7).
 */
class ScrollToPositionRunnable(
    private val recyclerView: RecyclerView,
    val position: Int,
    private val listener: RecyclerView.OnScrollListener,
    private val callback: (() -> Unit)?,
    val variant: Int,
) : Runnable {
    override fun run() {
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            listener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
        } else {
            recyclerView.addOnScrollListener(listener)
        }
        callback?.invoke()
    }
}
