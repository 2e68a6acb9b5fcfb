/*
 * Shows a logged-days streak. The record dates become calendar-day keys, and the count steps back
 * from the current record's day while each earlier day has a key. A counter animates up to that
 * count, and seven dots show the week that ends on that day. dayKey and previousDay share one Long
 * key format, so set lookups and stepping back agree. When the count finishes,
 * streakAnimationEnded is set on the view model.
 */
package app.observers

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding2.OnBoardingViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.LoggedDaysStreakFragment
import java.util.Calendar
import java.util.Date

/**
 * The logged-days streak screen's content: the number of days in a row with a record (up to
 * [dailyRecordViewModel], today's record) counted up, and the last seven days as dots (filled when
 * logged). When the count has finished the onboarding view model is told, so the screen shows its
 * continue button (DispatchCollector kind 0).
 */
@Composable
internal fun OnBoardingContent(
    fragment: LoggedDaysStreakFragment,
    onBoardingViewModel: OnBoardingViewModel,
    recentRecords: List<DailyRecord>,
    dailyRecordViewModel: DailyRecord,
) {
    // The current record's day is always in the set, so the streak is at least 1, and several
    // records on one day count once.
    val loggedDays = remember(recentRecords, dailyRecordViewModel) {
        (recentRecords.map { it.registrationDate } + dailyRecordViewModel.registrationDate).map { dayKey(it) }.toSet()
    }
    // Example: keys for days 3, 4 and 5 of a month with the current day 5 give 5, 4 and 3 found,
    // then 2 missing, so the count is 3.
    val streak = remember(loggedDays) {
        var day = dayKey(dailyRecordViewModel.registrationDate)
        var count = 0
        while (day in loggedDays) {
            count++
            day = previousDay(day)
        }
        count
    }
    // Kept across recompositions and starts at 0, so a new streak animates on from wherever the
    // counter stands.
    val counter = remember { Animatable(0f) }
    LaunchedEffect(streak) {
        // The duration grows with the count: a streak of 3 takes 450 ms, and it never drops below
        // 150 ms.
        counter.animateTo(streak.toFloat(), tween(durationMillis = STEP_MILLIS * streak.coerceAtLeast(1)))
        // Runs only after animateTo returns. A changed streak cancels and restarts the effect, so
        // the flag follows the newest count's finish.
        onBoardingViewModel.streakAnimationEnded.value = true
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Truncating the animated float makes the number step through whole days.
        Text(text = counter.value.toInt().toString(), fontSize = 64.sp, color = MaterialTheme.colorScheme.primary)
        Text(text = stringResource(R.string.streak_days_logged, streak), fontSize = 18.sp)
        Spacer(Modifier.height(24.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val today = dayKey(dailyRecordViewModel.registrationDate)
            var day = today
            val week = ArrayList<Long>()
            // Inserting at index 0 while stepping back leaves the week oldest first, with the
            // current day last.
            repeat(7) {
                week.add(0, day)
                day = previousDay(day)
            }
            for (key in week) {
                val logged = key in loggedDays
                Spacer(
                    Modifier.size(20.dp)
                        .alpha(if (logged) 1f else 0.25f)
                        .background(MaterialTheme.colorScheme.primary, CircleShape)
                )
            }
        }
    }
}

/** Milliseconds the counter takes per day of streak. */
private const val STEP_MILLIS = 150

/** A day as yyyy*10000 + month*100 + day in the device's calendar. */
private fun dayKey(date: Date): Long {
    val calendar = Calendar.getInstance().apply { time = date }
    // Calendar months start at 0, hence the +1, so month index 2 and day 5 end the key in 0305.
    return calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100L + calendar.get(Calendar.DAY_OF_MONTH)
}

private fun previousDay(key: Long): Long {
    val calendar = Calendar.getInstance().apply {
        // clear() drops the time of day before the date is set from the key.
        clear()
        set((key / 10000).toInt(), ((key / 100) % 100).toInt() - 1, (key % 100).toInt())
        // Adding -1 rolls across month and year ends, so the first of a month becomes the last day
        // of the month before.
        add(Calendar.DAY_OF_MONTH, -1)
    }
    return dayKey(calendar.time)
}

/** The app's theme around [content] (app.ui.compose.AppTheme), for the streak screen's content. */
@Composable
internal fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    app.ui.compose.AppTheme(darkTheme, content)
}
