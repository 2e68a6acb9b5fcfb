/*
 * Writes freshly loaded weight and body-measure records into copies of the view model's week and
 * month chart maps. It then publishes both copies through their state flows. Keys are the loaded
 * date formatted as dd-MM-yyyy with the app locale. Weights go into the week map and body measures
 * go into the month map.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.toWeightImmutable
import app.locale.AppConfig
import app.locale.CountryCodes
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.flow.update
import java.time.format.DateTimeFormatter
import java.util.Date

class WeightMapUpdater(
    private val data: Triple<List<Weight>, List<ZalreTec>, Date>,
    private val viewModel: ProgressTrackerViewModel,
) {
    fun update() {
        val weights = data.first
        val bodyMeasures = data.second
        val date = data.third
        // If either chart map is still null, the method returns and neither map is updated.
        val weekData = viewModel.weekChartData.value?.toMutableMap() ?: return
        val monthData = viewModel.monthChartData.value?.toMutableMap() ?: return
        weights.forEach { weight ->
            val format = "dd-MM-yyyy"
            val locale = AppConfig.locale
            val formatter = DateTimeFormatter.ofPattern(
                format,
                CountryCodes.locale(locale)
            )
            // The key comes from the batch date, not from each weight. Every item in the list
            // writes the same key, so the last one in the list stays.
            val key = AppUtils.toLocalDateSystem(date).format(formatter)
            weekData[key] = weight.toWeightImmutable()
        }
        bodyMeasures.forEach { zalreTec ->
            val format = "dd-MM-yyyy"
            val locale = AppConfig.locale
            val formatter = DateTimeFormatter.ofPattern(
                format,
                CountryCodes.locale(locale)
            )
            val key = AppUtils.toLocalDateSystem(date).format(formatter)
            monthData[key] = zalreTec.toZalreTecImmutable()
        }
        // The updated maps replace the state flow values whole.
        viewModel.weekChartDataState.update { weekData }
        viewModel.monthChartDataState.update { monthData }
    }
}
