/*
 * Handles a calendar arrow tap by stepping one month back when direction is 0 and one month
 * forward for any other value. It looks that month up in months and, when it is found, writes its
 * index to launchAnimation, sets swipeMethod to "arrows" and sends that entry to the plan view
 * model with the header update turned on.
 */
package app.animation3

import android.util.Log
import androidx.compose.runtime.MutableState
import plan.ui.models.DateSelectedEvent
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import java.time.LocalDate

// ── Equivalent of Function0<Unit> arrow click lambdas ──────────────────────

class ArrowClickAction(
    private val currentDate: LocalDate,
    private val months: List<LocalDate>,
    private val composeParams: ComposeParams,
    private val launchAnimation: MutableState<Int>,
    private val swipeMethod: MutableState<String>,
    private val direction: Int, // 0 = left, otherwise right
) : () -> Unit {
    override fun invoke() {
        when (direction) {
            0 -> {
                // left arrow
                Log.d("STREAKSCALENDAR", "Left arrow clicked")
                val targetDate = currentDate.minusMonths(1)
                // Matching uses month and year only, so the day of each list entry is ignored; a
                // currentDate in month 1 looks for month 12 of the previous year.
                val index = months.indexOfFirst { it.month == targetDate.month && it.year == targetDate.year }
                if (index >= 0 && index != -1) {
                    launchAnimation.value = index
                    swipeMethod.value = "arrows"
                    // The event carries months[index] rather than targetDate, so the day of the
                    // selected date comes from the list entry.
                    composeParams.planViewModel!!.setDateRange(DateSelectedEvent(months[index], updateHeader = true))
                }
            }
            else -> {
                // right arrow
                Log.d("STREAKSCALENDAR", "Right arrow clicked")
                val targetDate = currentDate.plusMonths(1)
                val index = months.indexOfFirst { it.month == targetDate.month && it.year == targetDate.year }
                // As with the left arrow, nothing changes when no entry matches, because
                // indexOfFirst then returns -1.
                if (index <= months.size && index != -1) {
                    launchAnimation.value = index
                    swipeMethod.value = "arrows"
                    composeParams.planViewModel!!.setDateRange(DateSelectedEvent(months[index], updateHeader = true))
                }
            }
        }
    }
}
