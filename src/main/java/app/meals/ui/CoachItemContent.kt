/*
 * Renders one row of the coach chat list, choosing the layout by the item's type. A divider gets a
 * thin spaced line. A date gets a localized label: a fixed string for today, another for the
 * previous day, and otherwise the day and month. A message gets a row that can be dragged sideways
 * and dismissed. Swipe deltas feed an Animatable, drag stop sets a saveable dismissed flag, and
 * that flag both hides the row with an animation and relaunches a dismiss effect that reaches the
 * view model.
 */
package app.meals.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach.CoachViewModel
import chat.ChatDateItem
import chat.ChatDividerItem
import chat.ChatListItem
import chat.ChatMessageItem
import dates.monthName
import extensions.isToday
import java.util.Calendar
import java.util.Date
import app.data.preferences.AppPreferences
import swipe.SwipeDeltaHandler
import swipe.SwipeableMessageRow
import util.addDays
import util.resourceColor
import util.withoutTime

class CoachItemContent(

    private val items: List<ChatListItem>,
    private val selectedId: Long?,
    private val context: Context,
    private val preferencesState: Lazy<AppPreferences>,
    private val expandedState: MutableState<Boolean>,
    private val coachViewModel: CoachViewModel,

) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        p1: LazyItemScope,
        index: Int,
    ) {

        // Each call renders only the item at this index of the fixed list given to the
        // constructor.
        when (val item = items[index]) {

            is ChatDividerItem -> {
                Column(horizontalAlignment = h1.c_2.p) {
                    Spacer(Modifier.height(20.dp))
                    P0.I2_2.c(Modifier.height(0.5.dp), 0.5.dp, resourceColor(2131100327))
                    Spacer(Modifier.height(20.dp))
                }
            }

            is ChatDateItem -> {
                Column(horizontalAlignment = h1.c_2.p) {
                    val preferences = preferencesState.value
                    val date = item.date
                    // Both sides are passed through withoutTime, so only the calendar day is
                    // compared and the time of day is ignored.
                    val label = if (isToday(withoutTime(date))) {
                        context.getString(2132021556)
                    } else if (withoutTime(addDays(-1, Date())) == withoutTime(date)) {
                        context.getString(2132022028)
                    } else {
                        val calendar = Calendar.getInstance()
                        calendar.time = withoutTime(date)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        // Calendar.MONTH counts from 0 for January, and that raw value goes
                        // straight to monthName.
                        val month = calendar.get(Calendar.MONTH)
                        // Spanish puts the day before the month name
                        if (preferences.language == "ES") {
                            "$day de ${monthName(month, context)}"
                        } else {
                            "${monthName(month, context)} $day"
                        }
                    }
                    Text(
                        text = label,
                        modifier = Modifier.fillMaxWidth(),
                        color = resourceColor(2131100337),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(2131296258)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Spacer(Modifier.height(10.dp))
                }
            }

            is ChatMessageItem -> {
                val density = LocalDensity.current
                // A null selectedId means no message is highlighted.
                val isSelected = selectedId != null && selectedId == item.message.id

                // The offset and measured height use remember, so they reset if the activity is
                // recreated. The dismissed flag uses rememberSaveable and survives recreation.
                val offsetX = remember { mutableFloatStateOf(0f) }
                val rowHeight = remember { mutableIntStateOf(0) }
                val isDismissed = rememberSaveable { mutableStateOf(false) }

                val screenWidth = LocalResources.current.displayMetrics.widthPixels
                val currentDensity = LocalDensity.current
                // 35% of the screen width, towards the left
                val dismissThreshold = -screenWidth * 0.35
                val scope = rememberCoroutineScope()
                val offsetAnimatable = remember { Animatable(0f) }

                // Horizontal drag deltas go to this handler along with the shared scope, the
                // Animatable and the expanded state.
                val draggableState = rememberDraggableState(SwipeDeltaHandler(scope, offsetAnimatable, expandedState, 2))
                val swipeModifier = Modifier.draggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    onDragStopped = MessageDragStopHandler(offsetAnimatable, dismissThreshold, expandedState, offsetX, isDismissed),
                )

                // The effect starts on first composition and restarts each time the dismissed flag
                // changes value.
                LaunchedEffect(
                    isDismissed.value,
                    MessageDismissEffect(coachViewModel, item, isSelected, isDismissed, expandedState)
                )

                // The row is hidden once dismissed. It enters with a 150 ms fade plus a 350 ms
                // expand and leaves with a 150 ms shrink plus the default fade.
                AnimatedVisibility(
                    visible = !isDismissed.value,
                    enter = fadeIn(tween(150)) + expandVertically(tween(350, 0, f0.A_2.a)),
                    exit = shrinkVertically(tween(150)) + fadeOut(),
                    content = SwipeableMessageRow(
                        density,
                        swipeModifier,
                        isSelected,
                        rowHeight,
                        offsetAnimatable,
                        offsetX,
                        coachViewModel,
                        item
                    ),
                )
            }
        }
    }
}
