// Material 3's range-slider press-drag block (the coroutineScope block of its private
// rangeSliderPressDragModifier, a synthetic lambda class the minifier left as P0.C3_2), as
// app.animation3.PointerGestureHandler kind 2 runs it: each gesture picks the thumb nearer the
// press (or by the drag's direction when both thumbs sit under it), captures it, drags it along the
// track and reports the drag's end to the state and the thumb's interaction source.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P0

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class C3_2(
    private val pointerScope: PointerInputScope,
    private val state: RangeSliderState,
    private val logic: Kd.D_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pointerScope.awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        val interaction = DragInteraction.Start()
        var posX = if (state.isRtl) state.totalWidth - down.position.x else down.position.x
        val compare = logic.compareOffsets(posX)
        var draggingStart = if (compare != 0) compare < 0 else state.rawOffsetStart > posX
        var overSlop = 0f
        val afterSlop = awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
            change.consume()
            overSlop = over
        }
        if (afterSlop != null) {
            val slop = viewConfiguration.touchSlop
            if (abs(state.rawOffsetEnd - posX) < slop && abs(state.rawOffsetStart - posX) < slop) {
                draggingStart = if (state.isRtl) overSlop >= 0f else overSlop < 0f
                posX += afterSlop.positionChange().x
            }
        }
        logic.captureThumb(draggingStart, posX, interaction, scope)
        val finish = try {
            val success = horizontalDrag(down.id) {
                val deltaX = it.positionChange().x
                state.onDrag(draggingStart, if (state.isRtl) -deltaX else deltaX)
            }
            if (success) DragInteraction.Stop(interaction) else DragInteraction.Cancel(interaction)
        } catch (e: CancellationException) {
            DragInteraction.Cancel(interaction)
        }
        state.gestureEndAction.invoke(draggingStart)
        scope.launch { logic.activeInteraction(draggingStart).emit(finish) }
    }
}
