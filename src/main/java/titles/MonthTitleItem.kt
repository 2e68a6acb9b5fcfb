package titles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The title of one month of the month calendar ([monthKey], the month as the calendar map names it). */
@Composable
fun MonthTitleItem(monthKey: String, background: Color) {
    Text(
        text = monthKey,
        modifier = Modifier.fillMaxWidth().background(background).padding(horizontal = 20.dp, vertical = 12.dp),
        color = colorResource(2131099898),
        fontSize = 16.sp,
    )
}
