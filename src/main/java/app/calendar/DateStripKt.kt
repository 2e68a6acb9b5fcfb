/*
 * Draws the diary's pager of days and sends taps back to the diary view model and the caller's
 * callbacks. The object's static DateStrip takes a Composer and change flags last and hands the
 * composable of the same name to runComposable. That composable reads the selected day from the
 * view model's state flow, falls back to the given uiState, and bolds the page of that day. A tap
 * updates the view model's selection before it calls onDateClick; a long tap calls only
 * onDateLongClick.
 */
package app.calendar

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.diary.DiaryUiState
import app.diary.DiaryViewModel
import app.util.dates.AppUtils
import java.text.DateFormat
import java.util.Date

/**
 * The diary's date strip under the name its restart lambda calls (app.actions2.ScreenContentLambda
 * variant 3), in compiled form (the composer and $changed last).
 */
object DateStripKt {
    /**
     * Only the lowest bit of changed reaches runComposable (changed and 1); the other change flags
     * are not passed on.
     */
    @JvmStatic
    fun DateStrip(
        showToday: Boolean,
        dates: List<*>,
        pagerState: PagerState,
        viewModel: DiaryViewModel,
        uiState: DiaryUiState,
        onTodayClick: () -> Unit,
        onDateClick: DateCallback,
        onDateLongClick: DateCallback,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed and 1) {
        DateStrip(showToday, dates, pagerState, viewModel, uiState, onTodayClick, onDateClick, onDateLongClick)
    }
}

/**
 * A pager of [dates], one day a page, the selected one (the view model's, else [uiState]'s) in bold;
 * a tap selects a day and hands it to [onDateClick], holding it hands it to [onDateLongClick]. With
 * [showToday] a button below goes back to today ([onTodayClick]).
 */
@Composable
fun DateStrip(
    showToday: Boolean,
    dates: List<*>,
    pagerState: PagerState,
    viewModel: DiaryViewModel,
    uiState: DiaryUiState,
    onTodayClick: () -> Unit,
    onDateClick: DateCallback,
    onDateLongClick: DateCallback,
) {
    val state by viewModel.uiState.collectAsState()
    // The view model's selection wins, and uiState's is read only when the collected state has
    // none; with neither, no page is bold.
    val selected = state.selectedDate ?: uiState.selectedDate
    // Entries that are not Date are dropped, so page numbers count only the Date entries, and a
    // page past their end draws nothing.
    val days = dates.filterIsInstance<Date>()
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            val day = days.getOrNull(page) ?: return@HorizontalPager
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        onClick = {
                            viewModel.selectDate(day)
                            onDateClick.onDate(day)
                        },
                        onLongClick = { onDateLongClick.onDate(day) },
                    )
                    .padding(vertical = 8.dp),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
            ) {
                // The day is formatted with the default locale's medium date style, so the text
                // follows the device language.
                Text(
                    text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(day),
                    fontWeight = if (selected != null && sameDay(selected, day)) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
        // The today button shows today's date in the short style, and onTodayClick decides what
        // happens on a tap.
        if (showToday) {
            TextButton(onClick = onTodayClick) {
                Text(text = DateFormat.getDateInstance(DateFormat.SHORT).format(Date()))
            }
        }
    }
}

/**
 * Two dates match when AppUtils.startOfDay gives the same value for both, so a morning and an
 * evening time of one day count as the same day.
 */
private fun sameDay(first: Date, second: Date): Boolean = AppUtils.startOfDay(first) == AppUtils.startOfDay(second)
