package app.touch

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * What the meal plan builder's day page does for its list's touch helper ([MealItemTouchCallback]):
 * which rows move or swipe, a swipe (direction 16 deletes, others copy), where a dragged row may
 * land and the move itself, the drag and selection state, and the swipe background.
 */
interface MealItemTouchActions {
    fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int
    fun onSwiped(position: Int, direction: Int)
    fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean
    fun onMove(fromPosition: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder, fromViewHolder: RecyclerView.ViewHolder)
    fun onDragStateChanged(isDragging: Boolean)
    fun onSelectedStateChanged(actionState: Int)
    fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float)
    fun clearView()
    fun onDragStarted()
}
