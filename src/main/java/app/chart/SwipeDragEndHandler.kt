/*
 * Decides at the end of a drag whether the chart moves to the previous or next range. When no
 * point selection is active, it snaps the animated offset to where the finger left it and compares
 * the raw drag offset with the threshold. Past the threshold to the right with a previous range,
 * or to the left with a next one, it clears any selection and reports the direction. Otherwise it
 * springs the offset back to zero.
 */
package app.chart

import androidx.compose.runtime.MutableFloatState as AnimatedFloat
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import picker.AnimationSpecs
import androidx.compose.animation.core.AnimationVector1D

/**
 * Handles the end of a drag: decides whether the swipe passed the threshold to
 * move to the previous or next range and updates state accordingly.
 */
internal class SwipeDragEndHandler(
    private val swipeThreshold: Float,
    private val selectionState: SelectedPointState,
    private val selectionActiveState: MutableState<Boolean>,
    private val isDraggingState: MutableState<Boolean>,
    private val rawDragOffsetState: AnimatedFloat,
    private val onSelectPrevNext: (SwipeDirection) -> Unit,
    private val onClearSelection: (Int, ChartEntry) -> Unit,
    private val swipeOffsetXPx: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val hasPrevious: Boolean,
    private val hasNext: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        if (!selectionActiveState.value) {
            scope.launch { swipeOffsetXPx.snapTo(rawDragOffsetState.value) }
            isDraggingState.value = false
            // A positive offset is a drag to the right; with a threshold of 100, an offset of 120
            // goes to the previous range and -120 goes to the next.
            if (rawDragOffsetState.value > swipeThreshold && hasPrevious) {
                if (selectionState.selectedIndexValue != -1)
                    selectionState.clearSelection(onClearSelection)
                onSelectPrevNext(SwipeDirection.PREVIOUS)
            } else if (rawDragOffsetState.value < -swipeThreshold && hasNext) {
                if (selectionState.selectedIndexValue != -1)
                    selectionState.clearSelection(onClearSelection)
                onSelectPrevNext(SwipeDirection.NEXT)
            } else {
                scope.launch {
                    swipeOffsetXPx.animateTo(
                        0F,
                        AnimationSpecs.spring()
                    )
                }
            }
        } else {
            // While a point selection is active, the drag only ends and the swipe offset is left
            // as it is.
            isDraggingState.value = false
        }
    }
}
