@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.calendar.week

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.dialog.ShareAsTemplateViewModel
import app.util.dates.startOfDay
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The pointer loop of the share picker's row of [dates] (CalendarPointerHandler, kind 1), the row
 * split evenly among the dates: a tap on a day adds it to [selectedDates], or takes it out when
 * picked; holding past the long-press timeout starts a drag that adds every day the pointer
 * crosses ([dragDate] is the day under it). [pressTime] is the pressed day, [isPressedState] is
 * true while pressed, [pressTimeExceeded] and [isDragActive] while dragging; [pointerActive] is
 * false during a press, and [pointerActivated] is set once a press ends. Each press counts as a
 * user interaction of [viewModel]. Reading: [scope] changes nothing.
 */
class WeekSelectionAction(
    private val viewModel: ShareAsTemplateViewModel,
    private val dates: List<Date>,
    private val selectedDates: Ref.ObjectRef<SnapshotStateList<Date>>,
    private val pressTime: MutableState<Date?>,
    private val pressTimeExceeded: MutableState<Boolean>,
    private val isDragActive: MutableState<Boolean>,
    private val isPressedState: MutableState<Boolean>,
    private val dragDate: MutableState<Date?>,
    private val scope: CoroutineScope,
    private val pointerActive: MutableState<Boolean>,
    private val pointerActivated: MutableState<Boolean>,
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        with(pointerScope) {
            fun dateAt(x: Float): Date? {
                if (dates.isEmpty() || size.width <= 0) return null
                val index = (x / (size.width.toFloat() / dates.size)).toInt().coerceIn(0, dates.size - 1)
                return dates[index].startOfDay()
            }
            while (true) {
                val down = awaitFirstDown()
                val day = dateAt(down.position.x) ?: continue
                viewModel.onUserInteraction()
                pointerActive.value = false
                isPressedState.value = true
                pressTime.value = day
                var timedOut = true
                val up = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation().also { timedOut = false } }
                val picked = selectedDates.element
                if (up != null) {
                    if (picked.any { it.startOfDay() == day }) picked.removeAll { it.startOfDay() == day } else picked.add(day)
                } else if (timedOut) {
                    pressTimeExceeded.value = true
                    isDragActive.value = true
                    if (picked.none { it.startOfDay() == day }) picked.add(day)
                    drag(down.id) { change ->
                        val crossed = dateAt(change.position.x)
                        dragDate.value = crossed
                        if (crossed != null && picked.none { it.startOfDay() == crossed }) picked.add(crossed)
                    }
                    pressTimeExceeded.value = false
                    isDragActive.value = false
                }
                isPressedState.value = false
                pointerActive.value = true
                pointerActivated.value = true
            }
        }
    }
}
