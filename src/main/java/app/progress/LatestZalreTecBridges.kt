package app.progress

import androidx.compose.ui.text.TextRange
import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import zalretec.ZalreTecUiState
import java.util.Date

/** The user's body measures registered between two dates (UserSyncRepository.load). */
class MeasuresInRange(val measures: List<ZalreTec>)

/** The stored user's body measures registered from [from] to [to] (both included). */
@Suppress("UnusedReceiverParameter")
suspend fun UserSyncRepository.load(from: Date, to: Date): Response<MeasuresInRange> = try {
    val component = (DraletoApplication.context as BaseApplication).generatedComponent() as AppComponent
    val user = component.createRecipeRepository().getLocalUser()
    Response.Success(MeasuresInRange(user?.bodyMeasures.orEmpty().filter { it.registrationDateUTC in from..to }))
} catch (e: Exception) {
    Response.Error(e)
}

/**
 * Brings the body fat readings from Health Connect into the user's body measures (those not stored
 * yet), when the user linked Health Connect; the progress jobs read the day's measures after it.
 */
class HealthDataSync(private val viewModel: ProgressTrackerViewModel) {
    suspend fun sync() {
        if (!healthconnect.HealthConnectManager(viewModel.context).isHealthConnectIntegrated()) return
        val component = (viewModel.context.applicationContext as BaseApplication).generatedComponent() as AppComponent
        val readings = runCatching { AppComponent.provideDayRepository(component).fetchBodyFat() }.getOrDefault(emptyList())
        readings.filter { !it.haveConflict }.forEach { viewModel.zalreTecRepository.saveZalreTec(it.zalreTec) }
    }
}

val ProgressTrackerViewModel.healthDataSync: HealthDataSync
    get() = HealthDataSync(this)

/**
 * ZalreTecUiState.copy under the names the load job writes: the measure shown, the failure (an
 * error state, none when null), the fat text and its selection.
 */
fun ZalreTecUiState.copy(
    isLoading: Boolean = this.isLoading,
    failure: Exception?,
    measure: ZalreTecImmutable? = zalreTecImmutable,
    fatText: String = this.fatText,
    fatSelection: TextRange? = selection,
) = copy(
    zalreTecImmutable = measure, isLoading = isLoading, isError = failure != null, error = failure,
    fatText = fatText, selection = fatSelection,
)
