// Stands in for RecyclerView's FastScroller (androidx.recyclerview.widget.FastScroller) under its
// minified name, as the app's merged scroll listener (RecyclerScrollListener kind 5) drives it: the
// library keeps FastScroller's fields private, so its scroll-position bookkeeping is kept here under
// the minified field names and handed to the list by redrawing it.
package androidx.recyclerview.widget;

public class v_2 {
    /** State: hidden. */
    public static final int STATE_HIDDEN = 0;
    /** State: visible. */
    public static final int STATE_VISIBLE = 1;
    /** State: the thumb is dragged. */
    public static final int STATE_DRAGGING = 2;

    /** The list the scroller belongs to (mRecyclerView). */
    public RecyclerView u;
    /** The list's width (mRecyclerViewWidth). */
    public int s;
    /** The list's height (mRecyclerViewHeight). */
    public int t;
    /** Minimum scroll range before a bar is shown (mScrollbarMinimumRange). */
    public int c;
    /** Whether the vertical bar is needed (mNeedVerticalScrollbar). */
    public boolean v;
    /** Whether the horizontal bar is needed (mNeedHorizontalScrollbar). */
    public boolean w;
    /** The current state (mState). */
    public int x;
    /** Vertical thumb centre and height (mVerticalThumbCenterY, mVerticalThumbHeight). */
    public int n;
    public int m;
    /** Horizontal thumb centre and width (mHorizontalThumbCenterX, mHorizontalThumbWidth). */
    public int q;
    public int p;

    public v_2(RecyclerView recyclerView, int scrollbarMinimumRange) {
        this.u = recyclerView;
        this.c = scrollbarMinimumRange;
        this.s = recyclerView.getWidth();
        this.t = recyclerView.getHeight();
    }

    /** setState: hidden redraws the list without the bars, any other state shows them. */
    public void i(int state) {
        x = state;
        if (u != null) {
            u.invalidate();
        }
    }
}
