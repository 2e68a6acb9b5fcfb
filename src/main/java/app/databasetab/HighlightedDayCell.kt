package app.databasetab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** Today's cell in the multiple-days calendar: [day] centred in [modifier], bold in the calendar's border colour. */
@Composable
fun HighlightedDayCell(modifier: Modifier, day: String) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(day, color = colorResource(2131099915), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
}
