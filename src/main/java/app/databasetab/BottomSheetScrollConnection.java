/*
 * Nested-scroll connection that stops a bottom sheet from being dragged while its list scrolls.
 * onPreScroll locks the sheet on each scroll step. onPostFling sets draggable from the list
 * position, so dragging comes back only when a fling ends at the top. Neither scroll callback
 * consumes distance, and both skip the sheet when the fragment returns no BottomSheetBehavior.
 */
package app.databasetab;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetScrollConnection implements scroll.ScrollConnection {
    public final app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment;
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public BottomSheetScrollConnection(app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment, androidx.compose.foundation.lazy.LazyListState calendarPagerState) {
        this.multipleDaysDialogFragment = multipleDaysDialogFragment;
        this.listState = calendarPagerState;
    }

	@Override
	public final Object onPostFling(long j, long j2, kotlin.coroutines.Continuation dVar) {
        // The sheet may only be dragged while the list is at its very top.
        boolean allowDrag = this.listState.getFirstVisibleItemIndex() == 0
                && this.listState.getFirstVisibleItemScrollOffset() == 0;
        BottomSheetBehavior behavior = this.multipleDaysDialogFragment.getBottomSheetBehavior();
        if (behavior != null) {
            behavior.setDraggable(allowDrag);
        }
        // The fling result itself is left to the interface default; this method only changes the
        // sheet's draggable flag.
        return scroll.ScrollConnection.super.onPostFling(j, j2, dVar);
   }

	@Override
	public final long onPreScroll(int i, long j) {
        BottomSheetBehavior behavior = this.multipleDaysDialogFragment.getBottomSheetBehavior();
        if (behavior != null) {
            behavior.setDraggable(false);
        }
        return 0L;
   }

    @Override
    public final long onPostScroll(int i, long j, long j2) {
        return 0L;
    }
}
