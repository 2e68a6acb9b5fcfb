package app.progress

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.toWeightImmutable
import androidx.compose.ui.text.TextRange
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.Date
import kotlin.math.max
import app.calendar.valueInLbs

/**
 * Marca el estado del diálogo como cargando, consulta los pesos registrados entre el inicio y el fin
 * del día de [date] y publica el más reciente (con su texto formateado en [unit]) o, si no hay
 * ninguno, el error de Health Connect sin datos.
 */
internal suspend fun CoroutineScope.loadLatestWeightJob(
    viewModel: ProgressTrackerViewModel,
    date: Date,
    unit: String,
) {
    // Clears the previous weight, text, selection and error before the query.
    // isLoadingHealthConnect is set true here and stays true in every later state this function
    // publishes.
    viewModel.waterDialogState.value = viewModel.waterDialogState.value.copy(
        weight = null,
        isLoading = true,
        error = null,
        weightText = null,
        textSelection = null,
        isLoadingHealthConnect = true,
        isErrorSaveWeight = false
    )
    viewModel.featureFlags.hasHealthPermissions()
    val startDate = AppUtils.startOfDay(date)
    val endDate = AppUtils.endOfDay(date)
    when (val resultWeight = viewModel.goalUseCase.getWeight(startDate, endDate)) {
        // The fields cleared above stay cleared; the load ends with the no-data error.
        is Response.Error -> viewModel.waterDialogState.update {
            it.copy(isLoading = false, error = Failure.HealthConnectNoData)
        }
        is Response.Success -> {
            // Newest weight by registrationDateUTC. An empty list gives null, which is reported as
            // HealthConnectNoData.
            val lastWeight = resultWeight.data.weight
                .maxByOrNull { it.registrationDateUTC }
            if (lastWeight == null) {
                viewModel.waterDialogState.update {
                    it.copy(
                        weight = null,
                        isLoading = false,
                        isLoadingHealthConnect = true,
                        error = Failure.HealthConnectNoData,
                        weightText = null,
                        textSelection = null,
                        isErrorSaveWeight = false
                    )
                }
            } else {
                val weightUiState = lastWeight.toWeightImmutable()
                // Empty text when either the converted weight or its valueInLbs is null.
                val formattedWeight =
                    weightUiState?.valueInLbs?.let { "$it $unit" }
                        ?: ""

                viewModel.waterDialogState.update {
                    it.copy(
                        weight = weightUiState,
                        isLoading = false,
                        isLoadingHealthConnect = true,
                        error = null,
                        weightText = formattedWeight,
                        textSelection = TextRange(
                            max(formattedWeight.length - unit.length - 1, 0)
                        ),
                        isErrorSaveWeight = false
                    )
                }
            }
        }
    }
}
