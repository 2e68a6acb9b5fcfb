package scrolling;

import androidx.compose.foundation.lazy.LazyListState;

/**
 * Stands in for the list state that app.databasetab.ScrollResetCoroutine resets (package scrolling,
 * the readable names of Compose foundation's scrolling): the LazyListState of a list, whose reset
 * is LazyListState.requestScrollToItem(0, 0), the non-suspending jump back to the first item.
 */
public final class ScrollTarget {
    public final LazyListState state;

    public ScrollTarget(LazyListState state) {
        this.state = state;
    }

    /** Moves [target]'s list back to its first item on the next layout. */
    public static void reset(ScrollTarget target) {
        target.state.requestScrollToItem(0, 0);
    }
}
