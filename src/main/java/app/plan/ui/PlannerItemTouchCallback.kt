/*
 * Lets the plan list's meal item rows be reordered by long-press drag while the plan is in edit
 * mode. getMovementFlags decides per row whether it may move, and onMove swaps neighbouring rows
 * in planItemList as the finger passes them. When the drag ends, clearView reports the net move
 * once to onItemMoved and resets the shared dragFrom and dragTo positions.
 */
package app.plan.ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.data.preferences.AppPreferences
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem

/**
 * Dragging in a plan page's list: while the plan is in edit mode a meal item can be dragged up or
 * down (with haptic feedback when the user allows it); onItemMoved is told where it went once it
 * is dropped. Nothing is swiped away.
 */
class PlannerItemTouchCallback(
    private val context: Context,
    private val onItemMoved: (Int, Int) -> Unit,
    private val preferences: AppPreferences,
    private val viewModel: PlannerViewModel,
) : ItemTouchHelper.Callback() {

    /**
     * Where the current drag began. It is set only on the drag's first onMove and reset in
     * clearView, so later swaps don't overwrite it.
     */
    private var dragFrom = RecyclerView.NO_POSITION
    private var dragTo = RecyclerView.NO_POSITION

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = recyclerView.adapter as? PlanAdapter
        val position = viewHolder.bindingAdapterPosition
        val isMealItem = adapter != null && position in adapter.planItemList.items.indices &&
            adapter.planItemList.items[position] is PlanAdapterMealItem
        // A row is draggable only when edit mode is on and the row is a meal item. Swipe flags are
        // always 0.
        val dragFlags = if (viewModel.isEditModeLive.value == true && isMealItem) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val adapter = recyclerView.adapter as? PlanAdapter ?: return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val items = adapter.planItemList.items
        // Stale positions, such as NO_POSITION (-1), refuse the move instead of swapping.
        if (from !in items.indices || to !in items.indices) return false
        // For example, dragging row 3 down two places calls onMove(3, 4) and then onMove(4, 5):
        // dragFrom stays 3 and dragTo ends as 5.
        if (dragFrom == RecyclerView.NO_POSITION) dragFrom = from
        dragTo = to
        java.util.Collections.swap(items, from, to)
        // The backing list is swapped first, so the adapter's data matches the rows it shows.
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && preferences.isPhoneVibrationEnabled) {
            viewHolder?.itemView?.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A drag dropped back where it started (3→4→3) reports nothing; any other drag reports its
        // net move, such as (3, 5), once.
        if (dragFrom != RecyclerView.NO_POSITION && dragTo != RecyclerView.NO_POSITION && dragFrom != dragTo) {
            onItemMoved(dragFrom, dragTo)
        }
        dragFrom = RecyclerView.NO_POSITION
        dragTo = RecyclerView.NO_POSITION
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // No swipe directions are enabled in getMovementFlags, so this is never called.
    }

    override fun isLongPressDragEnabled(): Boolean = true
}
