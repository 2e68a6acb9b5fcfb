package calendarheader

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The header row of a month calendar: the seven week days, Monday first as the calendar's rows are
 * (MultipleDaysCalendar.position 1 is Monday), each as its short name in the device's language.
 */
@Composable
fun WeekDaysRow(modifier: Modifier = Modifier) {
    val locale = LocalConfiguration.current.locales[0]
    val names = remember(locale) {
        val shortNames = DateFormatSymbols(locale).shortWeekdays
        listOf(
            Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY,
        ).map { shortNames[it] }
    }
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
        for (name in names) {
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = colorResource(2131099898),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
