package app.touch

import android.content.Context
import android.graphics.Canvas
import android.view.ViewConfiguration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.data.preferences.AppPreferences
import app.diary.PlanCalendarViewModel
import app.diary.PlanTouchCallback
import kotlin.math.sqrt

/**
 * Item touch callback of the meal plan builder's day list (the builder's counterpart of
 * app.plan.ui.PlanItemTouchCallback): long-press drag (off in view-only mode), swipe to delete or
 * copy, auto-scroll near the list's edges; [callbacks] moves, draws and removes the rows.
 * While a drag or swipe is under way the day's view model is marked as editing, and a finished
 * move or swipe marks the day as changed.
 */
class MealItemTouchCallback(
    val context: Context,
    val callbacks: PlanTouchCallback,
    val sharedPreferencesDraleto: AppPreferences,
    val dayViewModel: PlanCalendarViewModel,
) : ItemTouchHelper.Callback() {

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var dragThresholdExceeded = false
    private var dragStartPosition = RecyclerView.NO_POSITION

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int =
        callbacks.getMovementFlags(recyclerView, viewHolder)

    /** Read on every long press, so switching view-only mode takes effect on the next one. */
    override fun isLongPressDragEnabled(): Boolean = !sharedPreferencesDraleto.isViewOnlyMode()

    override fun isItemViewSwipeEnabled(): Boolean = !sharedPreferencesDraleto.isViewOnlyMode()

    override fun canDropOver(recyclerView: RecyclerView, current: ViewHolder, target: ViewHolder): Boolean =
        callbacks.canDropOver(recyclerView, current, target)

    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
        if (sharedPreferencesDraleto.isViewOnlyMode()) return false
        callbacks.onMove(viewHolder, target, viewHolder)
        return true
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        dayViewModel.hasChanges = true
        callbacks.onSwiped(position, direction)
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                dayViewModel.isEditing = true
                dragStartPosition = viewHolder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
                callbacks.onDragStateChanged(true)
            }
            ItemTouchHelper.ACTION_STATE_SWIPE -> dayViewModel.isEditing = true
        }
        callbacks.onSelectedStateChanged(actionState)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The drag counts as started once the finger is past the touch slop (once per drag).
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !dragThresholdExceeded &&
            sqrt((dX * dX + dY * dY).toDouble()) > touchSlop
        ) {
            dragThresholdExceeded = true
            callbacks.onDragStarted()
        }
        // Scrolls 20 px a frame while the dragged row is within 10% of the list's top or bottom.
        if (isCurrentlyActive && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            val threshold = recyclerView.height / 10
            when {
                viewHolder.itemView.top < threshold -> recyclerView.scrollBy(0, -20)
                viewHolder.itemView.bottom > recyclerView.height - threshold -> recyclerView.scrollBy(0, 20)
            }
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The swipe background (delete or copy) is drawn from the horizontal offset only.
            callbacks.onChildDraw(c, recyclerView, viewHolder, dX)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val endPosition = viewHolder.bindingAdapterPosition
        if (dragStartPosition != RecyclerView.NO_POSITION && endPosition != RecyclerView.NO_POSITION &&
            dragStartPosition != endPosition
        ) {
            dayViewModel.hasChanges = true
        }
        if (dragStartPosition != RecyclerView.NO_POSITION) callbacks.onDragStateChanged(false)
        dragThresholdExceeded = false
        dragStartPosition = RecyclerView.NO_POSITION
        dayViewModel.isEditing = false
        callbacks.clearView()
    }
}
