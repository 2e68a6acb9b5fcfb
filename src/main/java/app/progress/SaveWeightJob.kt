package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Guarda el peso. En éxito publica el resultado en `selectedDateState` y marca el check-in para
 * recargarse. En error no hace nada. En ambos casos invoca [onSaved].
 */
internal suspend fun CoroutineScope.saveWeightJob(
    viewModel: ProgressTrackerViewModel,
    weight: Weight,
    onSaved: () -> Unit = {},
) {
    // Always saved with true as the second argument.
    when (val resultSave = viewModel.weightRepository.saveWeightByCheckIn(weight, true)) {
        is Response.Error -> Unit
        is Response.Success -> {
            // The saved result becomes the selected-date state.
            viewModel.selectedDateState.value = resultSave.data
            viewModel.checkInState.update {
                it?.copy(
                    isReloadMealPlan = true,
                    lastUpdate = System.currentTimeMillis()
                )
            }
        }
    }
    // Unlike saveZalreTecJob, this runs after an error too.
    onSaved()
}
