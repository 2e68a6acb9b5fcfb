package app.progress

import app.locale.AppConfig
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import app.locale.CountryCodes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter

/**
 * Guarda una medida corporal. En éxito: marca el check-in para recargarse, agrega/reemplaza la entrada en
 * `monthChartDataState[dateKey]` (que el calendario observa para redibujarse) e invoca [onSaved]; si la
 * medida no tiene fecha real de registro, termina sin tocar el mapa ni invocar [onSaved]. En error:
 * imprime un mensaje.
 *
 * @param isCurrentMonth se pasa tal cual al guardado de la medida.
 */
internal suspend fun CoroutineScope.saveZalreTecJob(
    viewModel: ProgressTrackerViewModel,
    zalreTec: ZalreTec,
    isCurrentMonth: Boolean,
    onSaved: () -> Unit = {},
) {
    when (val resultSave = viewModel.zalreTecRepository.saveZalreTec(zalreTec, isCurrentMonth)) {
        is Response.Error -> println("Ocurrio un error al ingresar la medida del cuierpo")
        is Response.Success -> {
            // A null check-in state stays null.
            viewModel.checkInState.update {
                it?.copy(
                    isReloadMealPlan = true,
                    lastUpdate = System.currentTimeMillis()
                )
            }
            // This copy is taken before the date check. If the date is missing, the copy is simply
            // dropped.
            val mapGroupZalreTecByDate = viewModel.monthChartDataState.value.toMutableMap()
            val realRegistrationDate = zalreTec.realRegistrationDate ?: return
            // Keys are day-month-year with two-digit day and month. A second measure on the same
            // day replaces the first entry.
            val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", AppConfig.localeFor(CountryCodes.DEFAULT))
            val dateFormatted: String =
                AppUtils.toLocalDate(realRegistrationDate).format(formatter)
            mapGroupZalreTecByDate[dateFormatted] = zalreTec.toZalreTecImmutable()
            // Publishes the copy read above and ignores the value passed to the lambda.
            viewModel.monthChartDataState.update { mapGroupZalreTecByDate }
            onSaved()
        }
    }
}

/** Saves [zalreTec] in the view model's scope (saveZalreTecJob), then runs [onSaved] on success. */
fun ProgressTrackerViewModel.saveZalreTec(zalreTec: ZalreTec, isCurrentMonth: Boolean, onSaved: () -> Unit) {
    viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
        saveZalreTecJob(this@saveZalreTec, zalreTec, isCurrentMonth, onSaved)
    }
}
