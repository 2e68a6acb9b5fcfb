package app.plan.actions

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * The buttons under a day's calorie card to edit its plan: while the day has a record, "Edit plan
 * data", which opens the calorie settings through the main screen (openView "caloriesSettings").
 * Reading: the dashboard flag, the introduced-by-user text, the quick-plan flag and [count]
 * change nothing here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun showFloatingOneDraletoButtonsToEditPlan2(
    oneDailyRecord: DailyRecord?,
    showOldDashboard: Boolean,
    homeViewModel: HomeViewModel,
    showIntroducedByUserTextView: Boolean,
    isForQuickPlan: Boolean,
    count: Int,
) {
    if (oneDailyRecord == null) return
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
        TextButton(onClick = { homeViewModel.openView("caloriesSettings") }) {
            Text(stringResource(R.string.edit_plan_data))
        }
    }
}
