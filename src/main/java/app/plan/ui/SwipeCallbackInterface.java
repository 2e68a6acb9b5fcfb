package app.plan.ui;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks for moving, swiping and drawing list items.
 */
public interface SwipeCallbackInterface {
    int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    void onSwiped(int position);
    boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target);
    /**
     * Takes the source position first, then the destination.
     */
    void moveItem(int fromPosition, int toPosition);
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target, RecyclerView.ViewHolder dragged);
    void clearView();
    void setDragEnabled(boolean enabled);
    /**
     * Receives only the horizontal offset dX, so no vertical offset reaches implementations.
     */
    void drawSwipe(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX);
    void onDragStarted();
}
