package app.plan.ui;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks for moving, swiping and drawing list items.
 */
public interface SwipeCallbackInterface {
    int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    /**
     * Called when a drag or swipe ends, with the action state it had.
     */
    void onSwiped(int position);
    boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target);
    /**
     * Takes the swiped row's position first, then the swipe direction.
     */
    void onItemActionChanged(int position, int actionState);
    void onMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target, RecyclerView.ViewHolder dragged);
    void onDragEnded();
    void onSwipeEnabledChanged(boolean enabled);
    /**
     * Receives only the horizontal offset dX, so no vertical offset reaches implementations.
     */
    void drawSwipeBackground(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX);
    void onDragStarted();
}
