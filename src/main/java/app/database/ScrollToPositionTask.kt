package app.database

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls [recyclerView] to [position] when run (the database tab posts it after a food was added to
 * a meal, so the list shows its first rows again).
 */
class ScrollToPositionTask(
    private val recyclerView: RecyclerView,
    private val position: Int,
) : Runnable {
    override fun run() {
        recyclerView.scrollToPosition(position)
    }
}
