package headers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The first item of the month calendar's list: a gap in the calendar's [background] above the first month. */
@Composable
fun CalendarHeaderItem(background: Color) {
    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp).background(background))
}
