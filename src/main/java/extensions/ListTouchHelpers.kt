package extensions

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Shows this view ([visible]) or hides it without keeping its space (GONE). */
fun View.toggleVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * An ItemTouchHelper for the rows of [recyclerView]: rows are swiped in [swipeDirections]
 * (ItemTouchHelper.LEFT, RIGHT, ...) when [swipeEnabled] and dragged up and down when
 * [dragEnabled]. A drag calls [onMoved] once per move; a swipe calls [onSwiped] with the row's
 * position and puts the row back; an adapter that is a [SwipeAware] is then told of the swipe (it
 * asks before deleting, for example). [context] is the screen's context (kept for the callers'
 * signature).
 */
fun buildItemTouchHelper(
    recyclerView: RecyclerView,
    context: Context,
    swipeDirections: Int,
    swipeEnabled: Boolean,
    dragEnabled: Boolean,
    onMoved: () -> Unit,
    onSwiped: (Int) -> Unit
): ItemTouchHelper {
    val dragDirections = if (dragEnabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
    val callback = object : ItemTouchHelper.SimpleCallback(dragDirections, if (swipeEnabled) swipeDirections else 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            if (!dragEnabled) return false
            onMoved()
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onSwiped(position)
            val adapter = recyclerView.adapter
            adapter?.notifyItemChanged(position)
            (adapter as? SwipeAware)?.onItemSwiped(position)
        }

        override fun isLongPressDragEnabled(): Boolean = dragEnabled
        override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled
    }
    return ItemTouchHelper(callback)
}

/** An adapter that reacts to a swipe of one of its rows (after the screen was told of it). */
interface SwipeAware {
    fun onItemSwiped(position: Int)
}
