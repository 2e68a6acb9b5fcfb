package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlin.math.roundToInt

/**
 * The summary under the dashboard page's calorie card (PlanScreenContent): the day's proteins, carbs
 * and fats eaten against their targets, in grams. Nothing is drawn without a record. The dashboard
 * style, the shared view model and the device flag are the page's; the summary needs none of them.
 */
object DailyRecordSummaryCard {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Content(
        record: DailyRecord?,
        showOldDashboard: Boolean,
        homeViewModel: HomeViewModel,
        showDeviceCard: Boolean,
        composer: Composer,
    ) {
        val content: @Composable () -> Unit = { Summary(record) }
        runComposable(composer, 1, content)
    }

    @Composable
    private fun Summary(record: DailyRecord?) {
        val progress = record?.mealProgress ?: return
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            Macro(stringResource(R.string.proteins), progress.progressProteins, progress.targetProteins)
            Macro(stringResource(R.string.carbs), progress.progressCarbs, progress.targetCarbs)
            Macro(stringResource(R.string.fats), progress.progressFats, progress.targetFats)
        }
    }

    @Composable
    private fun Macro(name: String, eaten: Double, target: Double) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = name, fontSize = 13.sp)
            Text(text = "${eaten.roundToInt()} / ${target.roundToInt()} g", fontSize = 15.sp)
        }
    }
}
