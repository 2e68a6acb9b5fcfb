package app.animation3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import java.time.LocalDate
import java.time.YearMonth

/** Composables of the streaks calendar (jb.MonthCalendar) under the name the minifier left. */
object O_2 {
    /** [StreaksMonthPager] in the compiled form jb.MonthCalendar calls it in. */
    @JvmStatic
    fun e(months: List<LocalDate>, pagerState: PagerState, composeParams: ComposeParams, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            StreaksMonthPager(months, pagerState, composeParams)
        }
    }
}

/**
 * The streaks calendar's months, one page each ([months] holds each month's first day; the pager's
 * page is the month shown, which jb.MonthCalendar's header and arrows follow). No file tells more of
 * a page than its month, so each shows the month's days, Monday first, with the plan's selected day
 * (PlannerViewModel.dateRangeHolder) marked.
 */
@Composable
fun StreaksMonthPager(months: List<LocalDate>, pagerState: PagerState, composeParams: ComposeParams) {
    val selection = composeParams.planViewModel?.dateRangeHolder?.collectAsState()
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        val month = months.getOrNull(page)
        if (month != null) {
            StreaksMonthDays(YearMonth.from(month), selection?.value?.date)
        }
    }
}

/** The days of [month] in weeks of seven (Monday first); [selectedDay] is marked. */
@Composable
fun StreaksMonthDays(month: YearMonth, selectedDay: LocalDate?) {
    val textColor = colorResource(2131099898)
    val accent = colorResource(2131099915)
    // Blank cells before the 1st: Monday is 1, so a month starting on Wednesday gets two.
    val leading = month.atDay(1).dayOfWeek.value - 1
    val cells = List(leading) { null } + (1..month.lengthOfMonth()).map { month.atDay(it) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        cells.chunked(7).forEach { week ->
            Row(modifier = Modifier.fillMaxWidth()) {
                for (index in 0 until 7) {
                    val day = week.getOrNull(index)
                    val selected = day != null && day == selectedDay
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .padding(4.dp)
                            .background(if (selected) accent else Color.Transparent, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        if (day != null) {
                            Text(
                                text = day.dayOfMonth.toString(),
                                color = if (selected) Color.White else textColor,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}
