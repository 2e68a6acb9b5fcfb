/*
 * Runs when a swipe ends. It compares the accumulated swipeOffsetPx with swipeThresholdPx and
 * either asks for a page change in an allowed direction, clearing any selection first, or springs
 * the offset back to zero in scope.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handle swipe completion and page changes
 */
class SwipeReleaseAction(
    private val swipeThresholdPx: Float,
    private val selectionState: ChartSelectionState,
    private val isDragging: MutableState<Boolean>,
    private val onPageChange: (SwipeDirection) -> Unit,
    private val onSwiped: ((Int, ChartEntry) -> Unit)?,
    private val swipeOffsetPx: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val canSwipePrevious: Boolean,
    private val canSwipeNext: Boolean,
) : () -> Unit {
    override fun invoke() {
        // While a drag is still in progress, the release does nothing.
        if (isDragging.value) return
        val finalOffset = swipeOffsetPx.value
        when {
            // A positive offset past the threshold means PREVIOUS. With a threshold of 100, an
            // offset of 120 pages back, while 60 springs back. The offset itself is not reset on a
            // page change.
            finalOffset > swipeThresholdPx && canSwipePrevious -> {
                if (selectionState.getSelectedIndex() != -1) {
                    // This reports -1 to onSwiped through clearSelection.
                    selectionState.clearSelection(onSwiped)
                }
                onPageChange(SwipeDirection.PREVIOUS)
            }
            finalOffset < -swipeThresholdPx && canSwipeNext -> {
                if (selectionState.getSelectedIndex() != -1) {
                    selectionState.clearSelection(onSwiped)
                }
                onPageChange(SwipeDirection.NEXT)
            }
            else -> {
                // This is also used when the threshold is passed but that direction is not
                // allowed.
                scope.launch {
                    SwipeResetAnimation(swipeOffsetPx)
                }
            }
        }
    }
}
