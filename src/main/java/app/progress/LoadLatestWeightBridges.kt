package app.progress

import androidx.compose.ui.text.TextRange
import app.calendar.WeightUIState
import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.util.Date

/** Whether Health Connect granted the app its permissions (HealthConnectManager.hasAllPermissions). */
class HealthPermissionFlags(private val context: android.content.Context) {
    suspend fun hasHealthPermissions(): Boolean = healthconnect.HealthConnectManager(context).hasAllPermissions()
}

val ProgressTrackerViewModel.featureFlags: HealthPermissionFlags
    get() = HealthPermissionFlags(context)

/** The weights Health Connect holds between two dates (loadLatestWeightJob's answer). */
class HealthWeights(val weight: List<Weight>)

/** Reads the weigh-ins Health Connect holds (DayRepository.fetchWeights) registered from [from] to [to]. */
class HealthWeightReader(private val context: android.content.Context) {
    suspend fun getWeight(from: Date, to: Date): Response<HealthWeights> = try {
        val component = (context.applicationContext as BaseApplication).generatedComponent() as AppComponent
        val weights = AppComponent.provideDayRepository(component).fetchWeights().map { it.weight }
        Response.Success(HealthWeights(weights.filter { it.registrationDateUTC in from..to }))
    } catch (e: Exception) {
        Response.Error(e)
    }
}

val ProgressTrackerViewModel.goalUseCase: HealthWeightReader
    get() = HealthWeightReader(context)

/**
 * WeightUIState.copy under the names loadLatestWeightJob writes (on the dialog's state, a new one
 * when none is shown): textSelection is the selection, isLoadingHealthConnect the Health Connect
 * sync flag, isErrorSaveWeight the save error; an error sets isError, a null text is empty.
 */
fun WeightUIState?.copy(
    weight: WeightImmutable?,
    isLoading: Boolean,
    error: Exception?,
    weightText: String?,
    textSelection: TextRange?,
    isLoadingHealthConnect: Boolean,
    isErrorSaveWeight: Boolean,
): WeightUIState = (this ?: WeightUIState()).copy(
    weight = weight, isLoading = isLoading, isError = error != null, error = error, weightText = weightText ?: "",
    selection = textSelection, isWeihtSyncWithHealthConnect = isLoadingHealthConnect, errorSaveWeight = isErrorSaveWeight,
)
