/*
 * Saves a body measure through the repository and, on success, marks the check-in as saved and
 * writes the measure into the month chart map under its day key. On error only a message is
 * printed: state is left as it is and onSaved is not called.
 */
package app.progress

import app.util.dates.AppUtils
import app.locale.CountryCodes
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import app.locale.AppConfig
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update

class SaveMeasureContinuation(
    private val viewModel: ProgressTrackerViewModel,
    private val measure: ZalreTec,
    private val onSaved: () -> Unit
) {

    suspend fun save() {
        val result = viewModel.zalreTecRepository.save(measure)
        when (result) {
            is Response.Error -> {
                println("Ocurrio un error al ingresar la medida del cuierpo")
            }
            is Response.Success -> {
                // The timestamp changes on every success, so two saves in a row are still seen as
                // distinct updates; a null state stays null.
                viewModel.checkInState.update {
                    it?.copy(
                        success = true,
                        updateData = System.currentTimeMillis()
                    )
                }
                val data = viewModel.monthChartDataState.value
                // The chart state is edited as a copy and then assigned back as a whole map.
                data.toMutableMap().apply {
                    val realRegistrationDate = measure.realRegistrationDate
                    // Without a real registration date the chart is left unchanged and onSaved is
                    // not called.
                    if (realRegistrationDate != null) {
                        // The key is the local date as a two-digit day, two-digit month and
                        // four-digit year joined by hyphens, formatted with the locale from
                        // AppConfig.
                        val dateFormatter = AppUtils.toLocalDateSystem(realRegistrationDate)
                            .format(DateTimeFormatter.ofPattern("dd-MM-yyyy", CountryCodes.forLocale(AppConfig.locale)))
                        // A day the chart map has no entry for gets the measure as its entry.
                        this[dateFormatter] = this[dateFormatter]?.copy(
                            bodyFat = measure.fatPercentage
                        ) ?: measure.toZalreTecImmutable()
                        viewModel.monthChartDataState.value = this
                        onSaved()
                    }
                }
            }
        }
    }
}
