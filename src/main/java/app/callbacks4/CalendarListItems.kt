package app.callbacks4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DateFormatSymbols
import java.util.Calendar

/** Fixed items of the calendar list (CalendarLazyContent, calendar variant). */
object CalendarListItems {
    /**
     * The row above the week groups: the short weekday names in the seven day columns of
     * CalendarWeekItem (position 1 is Monday).
     */
    val leadingItem: @Composable LazyItemScope.() -> Unit = {
        val names = DateFormatSymbols.getInstance().shortWeekdays
        val order = listOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            order.forEach { day ->
                Text(text = names[day], modifier = Modifier.weight(1f), textAlign = TextAlign.Center, fontSize = 12.sp)
            }
        }
    }
}
