package app.dialogs2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.database.DatabaseViewModel
import app.diary.MealPlanBuilderViewModel
import app.food.viewmodel.MultipleDaysDialogFragment
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.R
import java.text.DateFormat
import java.util.Date

/**
 * The second step of the repeated-item days sheet (MealPlanScreens.MealPlanContent shows it after a
 * choice in the plan builder; the fragment of the same name is another class the minifier gave this
 * name). No file tells its content, so it shows what it is given: the days each choice took
 * ([firstChoiceDays], [secondChoiceDays]) and the days still selected, with a button back to the
 * builder ([onBack]) and one that closes the sheet ([onDismiss]). The view models, the analytics,
 * the sheet and [origin] are handed in for the work no file tells.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun SpinnerFragment(
    draletoAnalyticManager: DraletoEventLogger,
    isPremium: Boolean,
    firstChoiceDays: SnapshotStateList<Date>,
    secondChoiceDays: SnapshotStateList<Date>,
    dialogView: MultipleDaysDialogFragment?,
    selectedDays: SnapshotStateList<Date>,
    menuSharedViewModel: HomeViewModel,
    databaseViewModel: DatabaseViewModel,
    planViewModel: PlannerViewModel,
    mealPlanBuilderViewModel: MealPlanBuilderViewModel,
    origin: String,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
) {
    val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
    val textColor = colorResource(2131099898)
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        for (days in listOf(firstChoiceDays, secondChoiceDays, selectedDays)) {
            if (days.isEmpty()) continue
            Text(
                text = days.joinToString("\n") { format.format(it) },
                color = textColor,
                fontSize = 16.sp,
            )
            Spacer(Modifier.height(12.dp))
        }
        Row(Modifier.fillMaxWidth()) {
            OutlinedButton(onClick = onBack, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.meal_back))
            }
            Spacer(Modifier.width(12.dp))
            Button(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.meal_done))
            }
        }
    }
}
