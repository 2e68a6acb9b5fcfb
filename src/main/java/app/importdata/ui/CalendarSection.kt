/*
 * Renders a date-picking calendar and a bottom sheet that hosts it. CalendarSection stacks a sheet
 * handle, an optional centered title with a divider, the week-day header and a 350 dp lazy list
 * whose month items come from calendarMonthItems. One LazyListState is shared between that list
 * and a launched effect, so scrollToMonth can bring the focused date's month into view whenever
 * focusedDate or the loaded calendar data changes. dateRangeToggle wraps DateRangeContent in a
 * ModalBottomSheet that is composed only while animate is true, keeps a working date seeded from
 * selectedDate and sends dismissal to onCloseCalendar.
 */
package app.importdata.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calendar.DarkCalendarColors
import calendar.LightCalendarColors
import calendarheader.WeekDaysRow
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import components.SheetHandle
import java.util.Date
import theme.isDarkTheme
import unnamed.emphasizedTextStyle

/**
 * Displays the calendar section: an optional title with a divider, the week days header
 * and a scrollable list of the calendar months.
 */
@Composable
fun CalendarSection(
    initialDate: Date,
    finalDate: Date,
    selectedDate: Date,
    titleText: String?,
    onDateChanged: (Date) -> Unit,
    focusedDate: Date,
) {
    val context = LocalContext.current
    // Theme is read on each recomposition, so switching between dark and light swaps the colour
    // set passed to every month item.
    val calendarColors = if (isDarkTheme()) DarkCalendarColors else LightCalendarColors
    // This same state object is handed to both scrollToMonth and the LazyColumn, which is what
    // lets the effect move the visible list.
    val listState = rememberLazyListState()
    // Held in remembered state so the fetch runs once per call site rather than on every
    // recomposition; its value is also a key of the scroll effect, so replacing it re-runs the
    // scroll.
    val calendarDraleto = remember { mutableStateOf(MultipleDaysCalendar.fetchCalendarDraleto(context)) }

    // Scrolls the list whenever the focused date or the loaded calendar changes
    LaunchedEffect(focusedDate, calendarDraleto.value) {
        scrollToMonth(focusedDate, context, listState, calendarDraleto)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        SheetHandle()
        Spacer(Modifier.height(24.dp))
        // The title, its spacer and its divider appear only together; with a null title the
        // week-day row sits directly under the 24 dp spacer.
        if (titleText != null) {
            BasicText(
                text = titleText,
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                style = emphasizedTextStyle().copy(
                    color = colorResource(2131099898),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(20.dp))
            HorizontalDivider(
                modifier = Modifier.height(28.dp).padding(horizontal = 20.dp),
                color = colorResource(2131100282)
            )
        }
        WeekDaysRow()
        LazyColumn(
            modifier = Modifier.height(350.dp).padding(horizontal = 20.dp),
            state = listState,
            userScrollEnabled = true
        ) {
            // The list's content comes entirely from calendarMonthItems, which gets the range
            // bounds, the selected date and the change callback.
            calendarMonthItems(calendarDraleto, calendarColors, initialDate, finalDate, selectedDate, onDateChanged)
        }
    }
}

/**
 * Shows the calendar inside a modal bottom sheet while [animate] is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dateRangeToggle(
    animate: Boolean,
    initialDate: Date,
    finalDate: Date,
    onCloseCalendar: () -> Unit,
    onDateChanged: (Date) -> Unit,
    onDateSelected: (Date) -> Unit,
    titleText: String?,
    selectedDate: Date,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on animate, so each time the sheet opens or closes the working date starts again from
    // selectedDate instead of keeping an earlier pick.
    val currentDate = remember(animate) { mutableStateOf(selectedDate) }
    // Runs on every change of animate, driving the sheet state to fully shown or hidden; partial
    // expansion is skipped by the state above.
    LaunchedEffect(animate) {
        if (animate) sheetState.show() else sheetState.hide()
    }
    // While animate is false the sheet is not composed at all, so its content and gestures exist
    // only while it is open.
    if (animate) {
        ModalBottomSheet(
            onDismissRequest = { onCloseCalendar() },
            sheetState = sheetState,
            sheetGesturesEnabled = true,
            containerColor = colorResource(2131099900),
            dragHandle = null
        ) {
            DateRangeContent(
                initialDate,
                finalDate,
                titleText,
                currentDate,
                onDateChanged,
                selectedDate,
                onDateSelected
            )
        }
    }
}
