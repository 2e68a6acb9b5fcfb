/*
 * Deletes a weight from the history repository, then drops its entry from the weekly chart map,
 * whose keys are dates written as dd-MM-yyyy in the default locale.
 */
package app.progress

import app.locale.AppConfig
import app.locale.CountryCodes
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update

class RemoveWeightFromMapBlock(private val viewModel: ProgressTrackerViewModel, private val weight: Weight) {
    suspend operator fun invoke() {
        viewModel.historyRepository.deleteWeight(weight)
        // Eliminar del map la entrada con la fecha del peso
        val updatedMap = viewModel.weekChartDataState.value.toMutableMap()
        // realRegistrationDate is force-unwrapped, so a weight without it throws after the
        // repository delete has already run; day 3 of month 7 gives a key that starts with 03-07-.
        val formatter = AppUtils.toLocalDate(weight.realRegistrationDate!!).format(DateTimeFormatter.ofPattern("dd-MM-yyyy", CountryCodes.getLocale(AppConfig.DEFAULT)))
        updatedMap.remove(formatter)
        viewModel.weekChartDataState.update { updatedMap }
    }
}
