package app.ui.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.flags.ExerciseViewModel

/**
 * A list item showing the title [key] (in the calendar: a group of weeks, its month). [level] is
 * the title's size step (3 for the calendar's group titles: larger numbers, smaller titles).
 * [viewModel] gives the text colour (as the plan calendar's week headers, ComposeSlotContent, take it).
 */
fun MultiItemContent(level: Int, viewModel: ExerciseViewModel, key: String): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = key,
        color = viewModel.textColor(),
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
        fontSize = (24 - 2 * level).sp,
        fontWeight = FontWeight.Bold,
    )
}
