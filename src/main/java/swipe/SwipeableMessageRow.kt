/*
 * Draws one chat row of the coach's history as two stacked boxes: the outer box reports its
 * measured height into rowHeight, a red box fills it from behind while the row is swiped left, and
 * the front box slides by offset, takes the drags through swipeModifier and opens the chat on tap.
 * The rowHeight, offset and restingOffset states belong to the caller, so whatever else writes
 * them changes this row too.
 */
package swipe

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.coach.CoachViewModel
import app.coach.selectChat
import chat.ChatMessageItem
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A past chat of the coach's history as its row draws it: the chat's title over the red delete
 * side, moved by [offset] as it is swiped ([swipeModifier] takes the drags); a tap opens the chat
 * (selectChat), except the chat already open ([isSelected], drawn highlighted).
 */
class SwipeableMessageRow(
    private val density: Density,
    private val swipeModifier: Modifier,
    private val isSelected: Boolean,
    private val rowHeight: MutableIntState,
    private val offset: Animatable<Float, AnimationVector1D>,
    private val restingOffset: MutableFloatState,
    private val coachViewModel: CoachViewModel,
    private val item: ChatMessageItem,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * Reading offset.value in the condition below makes every snap of offset recompose the row.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The height written here feeds the front box's height; for example, 0 px gives 44.dp, and
        // 120 px at density 2 gives 60.dp.
        Box(modifier = Modifier.fillMaxWidth().onSizeChanged { rowHeight.intValue = it.height }) {
            // The delete side shows only while the row is out of its place.
            if (offset.value < 0f || restingOffset.floatValue < 0f) {
                // Either state counts, so the red side also shows while the row rests open but
                // offset is back at zero.
                Box(
                    modifier = Modifier.matchParentSize().background(Color(0xFFE53935)),
                    contentAlignment = Alignment.CenterEnd,
                ) {}
            }
            // The offset comes first, so the drag area, background and click target all move with
            // the row.
            Box(
                modifier = Modifier
                    .offset { IntOffset(offset.value.roundToInt(), 0) }
                    .then(swipeModifier)
                    .fillMaxWidth()
                    .height(with(density) { maxOf(rowHeight.intValue, 0).toDp().coerceAtLeast(44.dp) })
                    .background(if (isSelected) Color(0xFFEDEDED) else Color.White)
                    .clickable(enabled = !isSelected) {
                        // Launched in the view model's scope, so the selection is not cancelled
                        // when the row leaves composition.
                        coachViewModel.viewModelScope.launch { coachViewModel.selectChat(this, item.message) }
                    }
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // A chat with no title shows an empty line; a long title is cut to one line.
                Text(text = item.message.title ?: "", fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
