/*
 * Builds the body of a calendar selection screen inside a ConstraintLayout scope it is given. It
 * resets the scope, creates two references, and constrains a full-size themed column below the
 * second one. The column holds a header, a divider shown once the list has scrolled, and a lazy
 * list whose items come from CalendarMonthsList. Suppressing the invisible-member checks lets the
 * code read the scope's internal helpersHashCode, compared before and after composing to decide
 * whether onRefresh runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.helpers2.isDarkTheme
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.diary.PlanCalendarViewModel
import app.pushnotification.sheet.HomeViewModel
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import java.util.Date

/**
 * Implements a composable function type so it can serve as a ConstraintLayout content lambda; all
 * values except layoutState and onRefresh are only forwarded to CalendarMonthsList.
 */
class CalendarSelectionContent(
    private val layoutState: ConstraintLayoutScope,
    private val onRefresh: () -> Unit,
    private val tintColor: Color,
    private val startDateState: MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
    private val calendarHolder: PlanCalendarViewModel,
    private val endDateState: State<List<Date>>,
    private val hoverDateState: MutableState<Date?>,
    private val visibleDayState: MutableState<Date?>,
    private val userSession: HomeViewModel,
    private val isExpanded: MutableState<*>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The hash is read before reset so a change in the helpers created during this pass can be
        // detected at the end.
        val previousHelpersHashCode = layoutState.helpersHashCode
        layoutState.reset()
        val (columnRef, anchorRef) = layoutState.createRefs()

        Column(
            modifier = with(layoutState) {
                Modifier.fillMaxSize()
                    .background(
                        color = AppUtils.getThemeColor(R.color.white),
                        shape = RectangleShape
                    )
                    .constrainAs(columnRef) { top.linkTo(anchorRef.bottom) }
            }
        ) {
            val listState = rememberLazyListState()
            val showDivider = remember { mutableStateOf(false) }
            val lastVisibleIndex = remember { mutableStateOf<Int?>(null) }

            // Show the divider once the list is scrolled away from its top
            LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
                lastVisibleIndex.value = listState.firstVisibleItemIndex
                showDivider.value =
                    listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
            }

            CalendarHeader()

            if (showDivider.value) {
                // The colour is picked from the current theme each time this composes, so the
                // divider follows theme switches.
                HorizontalDivider(
                    thickness = 0.5.dp,
                    color = Color(if (!isDarkTheme()) 0xFFE1E1E1 else 0xFF3E3E3E)
                )
            }

            // Content
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                userScrollEnabled = true,
                content = CalendarMonthsList(
                    tintColor,
                    startDateState,
                    calendarHolder,
                    endDateState,
                    hoverDateState,
                    visibleDayState,
                    userSession,
                    isExpanded
                )
            )
        }

        // onRefresh is called only when the helpers built in this pass hash differently from
        // before; an unchanged hash skips it.
        if (layoutState.helpersHashCode != previousHelpersHashCode) {
            onRefresh()
        }
    }


}
