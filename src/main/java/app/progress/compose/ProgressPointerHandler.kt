/*
 * Provides two pointer-input handlers that move the progress indicator through shared Animatables.
 * Gesture callbacks are not suspending, so each one launches its animation work in the supplied
 * coroutine scope. A double tap goes through animateProgressOffset, which snaps both axes to
 * clamped positions. A horizontal drag moves only the X offset inside plus or minus imageSize and
 * animates it back to 0 when the drag ends.
 */
package app.progress.compose

import androidx.compose.ui.platform.SoftwareKeyboardController as Q0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.progress.ProgressTrackerViewModel as ProgressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Moves the progress indicator on a double tap.
 */
class ProgressPointerHandler(
    private val coroutineScope: CoroutineScope,
    private val offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    private val imageSize: Float,
    private val offsetYAnimatable: Animatable<Float, AnimationVector1D>,
    private val imageSizeAnimatable: Animatable<Float, AnimationVector1D>,
    private val maxWidthPx: MutableState<Float>,
    private val maxHeightPx: MutableState<Float>
) : PointerInputEventHandler {

    /**
     * Runs for as long as the pointer-input block stays active.
     */
    override suspend fun PointerInputScope.invoke() {
        // Only a double-tap callback is given, so single taps, long presses and presses cause no
        // movement.
        detectTapGestures(
            onDoubleTap = { tapOffset ->
                coroutineScope.launch {
                    // Example: imageSize 100 and a tap at (80, 30) give a delta of (30, -20),
                    // which is added to the current offsets before clamping. The centring step
                    // uses the fixed imageSize field, while the clamping inside
                    // animateProgressOffset reads imageSizeAnimatable's current value.
                    animateProgressOffset(
                        delta = tapOffset - Offset(imageSize / 2f, imageSize / 2f),
                        maxWidthPx = maxWidthPx,
                        maxHeightPx = maxHeightPx,
                        offsetXAnimatable = offsetXAnimatable,
                        offsetYAnimatable = offsetYAnimatable,
                        imageSize = imageSizeAnimatable
                    )
                }
            }
        )
    }
}

/**
 * Handles horizontal drag interactions on the progress indicator.
 */
class ProgressSwipePointerHandler(
    private val showDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    private val progressViewModel: ProgressViewModel,
    private val imageSize: Float,
    private val platformHandle: Q0_2,
    private val dragState: MutableState<Any?>
) : PointerInputEventHandler {

    /**
     * showDialog is read once, when this block starts, and not on every gesture. If the dialog is
     * showing at that moment, no drags are detected until the block is started again.
     */
    override suspend fun PointerInputScope.invoke() {
        // Drag gestures are only handled while the dialog is hidden
        if (showDialog.value != true) {
            detectDragGestures(
                onDragStart = {
                    coroutineScope.launch {
                        // Halts any running animation on the X offset, such as the return to 0
                        // from an earlier drag, before new drag deltas arrive.
                        offsetXAnimatable.stop()
                    }
                },
                onDragEnd = {
                    coroutineScope.launch {
                        // Uses the default animation spec to bring the indicator back to its rest
                        // position.
                        offsetXAnimatable.animateTo(0f)
                    }
                },
                onDrag = { change, dragAmount ->
                    change.consume()
                    coroutineScope.launch {
                        // The vertical component of the drag is ignored. Example: imageSize 100,
                        // current value 90 and a dragAmount.x of 25 give 115, which is held at
                        // 100.
                        offsetXAnimatable.snapTo(
                            (offsetXAnimatable.value + dragAmount.x).coerceIn(-imageSize, imageSize)
                        )
                    }
                }
            )
        }
    }
}
