package app.priveria.ui

import androidx.compose.runtime.Composable
import app.animation3.MonthGrid
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import java.time.LocalDate
import java.time.YearMonth

/**
 * One page of the meal calendar's month pager (MealCalendarComposables.MealPlanContent: the preference
 * labels above a HorizontalPager keyed by page): the month grid ([MonthGrid]) of the month [list] holds
 * at [page], with today as its date. Reading: the pager's header lines up with MonthGrid's week rows,
 * so a page is a month; a tap on a week does nothing here (no caller gives an action). A page that
 * holds no month draws nothing.
 */
@Composable
fun MealPlanPage(list: List<Any>, composeParams: ComposeParams, page: Int) {
    val month = list.getOrNull(page) as? YearMonth ?: return
    MonthGrid(composeParams, month, LocalDate.now()) {}
}
