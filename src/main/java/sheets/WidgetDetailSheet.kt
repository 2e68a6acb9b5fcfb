package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import app.paywall.BackstackActionHandler
import app.progress.ProgressTrackerViewModel
import app.progressdata.ChartViewMode
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.DetailWidgetScreen
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.FullScreenChartLambda
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.HistoryWidgetScreen
import units.UnitConverter

/**
 * The progress tab's widget detail sheet, shown while [visible] (WidgetTapHandler sets it on a card's tap): a
 * back stack from DetailWidgetScreen, the widget's full-screen chart (FullScreenChartLambda) of the view model's
 * chart state, whose records button opens HistoryWidgetScreen (BackstackActionHandler kind 23), the values by
 * date (the readings beside an averaged line).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WidgetDetailSheet(viewModel: ProgressTrackerViewModel?, visible: MutableState<Boolean>) {
    if (viewModel == null || !visible.value) return
    val chart by viewModel.chartUiState.collectAsState()
    val data = chart.chartData[chart.selectedWidgetId]
    val backStack = remember { NavBackStack<NavKey>(DetailWidgetScreen.INSTANCE) }
    ModalBottomSheet(onDismissRequest = { visible.value = false }) {
        NavDisplay(backStack, entryProvider = entryProvider {
            entry<DetailWidgetScreen> {
                Column {
                    FullScreenChartLambda(viewModel, chart, chart.viewMode ?: ChartViewMode.WEEKLY, data?.mainChartData?.entries.orEmpty(), false, 0, 0).invoke(currentComposer, 0)
                    TextButton(onClick = BackstackActionHandler(backStack, 23)) { Text(stringResource(R.string.records)) }
                }
            }
            entry<HistoryWidgetScreen> {
                Column { (data?.secondaryChartData ?: data?.mainChartData)?.entries.orEmpty().forEach { Text("${it.date}  ${UnitConverter.formatDecimals(it.value, 1)}") } }
            }
        })
    }
}
