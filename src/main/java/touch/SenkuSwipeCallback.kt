package touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-to-delete for the text/voice results list: a row swiped left or right is handed to
 * [onSwipedRow] by its adapter position; when that removed it, [afterRemoval] runs. Rows don't move.
 */
class SenkuSwipeCallback(
    private val onSwipedRow: (Int) -> Boolean,
    private val afterRemoval: () -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        if (onSwipedRow(position)) afterRemoval()
    }
}
