package tallaria

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.database.DatabaseViewModel
import app.tallaria.TallariaViewModel

/**
 * The meal chips at the top of the text log sheet: one per meal of the day being logged
 * (tallariaViewModel.mealLogs); tapping a chip selects or unselects that meal for the foods typed.
 * [databaseViewModel] is the food input screen's model the sheet shares.
 */
@Composable
fun LogFoodMealSelector(databaseViewModel: DatabaseViewModel, tallariaViewModel: TallariaViewModel) {
    // MealLog.isSelected is plain state; this counter makes the chips redraw after a tap.
    var changes by remember { mutableIntStateOf(0) }
    val logs = tallariaViewModel.mealLogs
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        logs.forEach { log ->
            FilterChip(
                selected = changes >= 0 && log.isSelected,
                onClick = {
                    log.isSelected = !log.isSelected
                    changes++
                },
                label = { Text(log.name) },
            )
        }
    }
}
