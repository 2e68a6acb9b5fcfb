/*
 * Reacts to each page the streaks calendar pager reports by syncing the plan's selected month and
 * logging the direction of the move. The plan view model is updated only when the page's month or
 * year differs from planState, and the page is then stored in lastPage. swipeMethod is read for
 * the analytics type before it is reset, so the value it holds when the page changes is the one
 * reported.
 */
package app.animation3

import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.common.AppUtils
import plan.ui.models.DateSelectedEvent
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

// ── Collects pager page changes of the streaks calendar ────────────────────

class PagerPageChangeCollector(
    private val days: List<LocalDate>,
    private val composeParams: ComposeParams,
    private val pagerState: PagerState,
    private val planState: State<DateSelectedEvent>,
    private val lastPage: MutableIntState,
    private val swipeMethod: MutableState<String>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val page = value
        AppUtils.logInt(page, "Pager changed to: ", "STREAKSCALENDAR")
        // Pages outside days are ignored entirely, which leaves lastPage and swipeMethod
        // untouched.
        if (page in days.indices) {
            val newDate = days[page]
            if (newDate.month != planState.value.date.month || newDate.year != planState.value.date.year) {
                // updateHeader is false here, unlike on the arrow path, and the direction is
                // judged from pagerState.currentPage rather than from the emitted value.
                composeParams.planViewModel!!.setDateRange(DateSelectedEvent(newDate, updateHeader = false))
                if (pagerState.currentPage > lastPage.intValue) {
                    // Nothing is logged when the analytics manager is null, and any exception
                    // while building or sending the event is printed and swallowed, so collection
                    // goes on.
                    composeParams.draletoAnalyticsmanager?.let { am ->
                        try { val b = Bundle(); b.putString("type", swipeMethod.value); Log.d("LogEvent", "=========== setStreaksCalendarMoveForwards $b ==============="); am.analyticsLogger.logEvent(b, "streaksCalendarMoveForwards") } catch (e: Exception) { e.printStackTrace() }
                    }
                } else if (pagerState.currentPage < lastPage.intValue) {
                    composeParams.draletoAnalyticsmanager?.let { am ->
                        try { val b = Bundle(); b.putString("type", swipeMethod.value); Log.d("LogEvent", "=========== setStreaksCalendarMoveBackwards $b ==============="); am.analyticsLogger.logEvent(b, "streaksCalendarMoveBackwards") } catch (e: Exception) { e.printStackTrace() }
                    }
                }
            }
            // For example, with lastPage 3, swipeMethod "arrows" and page 4 in a new month, a
            // forward move is logged with type "arrows", then swipeMethod becomes "swipe" and
            // lastPage becomes 4.
            if (lastPage.intValue != page) swipeMethod.value = "swipe"
            lastPage.intValue = pagerState.currentPage
        }
    }
}
