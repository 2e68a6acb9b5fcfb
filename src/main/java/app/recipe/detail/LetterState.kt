package app.recipe.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The recipe detail's nested scroll connection (RecipeDetailContent): while its list scrolls the
 * sheet [behavior] is not dragged; after a fling that leaves [listState] at its top the sheet can be
 * dragged again. Nothing is consumed, so the list gets every delta.
 */
class LetterState(
    private val behavior: BottomSheetBehavior<*>?,
    private val listState: LazyListState,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        behavior?.isDraggable = false
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        behavior?.isDraggable = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        return Velocity.Zero
    }
}
