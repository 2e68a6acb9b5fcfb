/*
 * Nested-scroll connection that ties a lazy list to the bottom sheet of a
 * MultipleDaysDialogFragment. Each pre-scroll step turns off sheet dragging. After a fling, it
 * checks whether the list sits at its very top and hands that flag and the fragment to a
 * MainViewModel passed to CoroutineLauncher.launch in the given scope. Neither scroll callback
 * consumes any distance.
 */
package app.databasetab;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetNestedScroll implements scroll.ScrollConnection {
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public final app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment;

    public final kotlinx.coroutines.CoroutineScope coroutineScope;

    public BottomSheetNestedScroll(androidx.compose.foundation.lazy.LazyListState listState, app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.listState = listState;
        this.multipleDaysDialogFragment = multipleDaysDialogFragment;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object onPostFling(long consumed, long available, kotlin.coroutines.Continuation continuation) {
        androidx.compose.foundation.lazy.LazyListState state = this.listState;
        // True only when the first visible item is index 0 and shows with zero offset. Index 0 at
        // offset 12 gives false, and index 3 at offset 0 also gives false.
        boolean atTop = state.getFirstVisibleItemIndex() == 0 && state.getFirstVisibleItemScrollOffset() == 0;
        MainViewModel mainViewModel = new MainViewModel(this.multipleDaysDialogFragment, atTop, null);
        // The flag is captured at this moment and passed into the MainViewModel block. The fling
        // result returned below comes from the interface default, not from that block.
        coroutines.CoroutineLauncher.launch(this.coroutineScope, null, mainViewModel, 3);
        return scroll.ScrollConnection.super.onPostFling(consumed, available, continuation);
    }

    @Override
    public final long onPreScroll(int source, long available) {
        androidx.compose.foundation.lazy.LazyListState state = this.listState;
        if (state.getFirstVisibleItemIndex() == 0) {
            state.getFirstVisibleItemScrollOffset();
        }
        BottomSheetBehavior bottomSheetBehavior = this.multipleDaysDialogFragment.getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            // The sheet is locked on every scroll step, whatever the list position. Returning 0
            // means none of the scroll is consumed here.
            bottomSheetBehavior.setDraggable(false);
        }
        return 0L;
    }

    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        return 0L;
    }
}
