/*
 * Fills the body-fat form for one date and may ask for fitness permissions. It uses the given
 * measure, or builds an empty one keyed by the date and user ID. It formats the measure's
 * percentage as text and pushes the form state to the progress view model. When Health Connect is
 * integrated according to the home view model and the measure has no fat value, it requests the
 * fitness permissions with the callback held in viewModelRef.
 */
package zalretec

import androidx.compose.ui.text.TextRange
import app.analytics.flags.ClassNameSets
import app.analytics.flags.PermissionRequester
import app.pushnotification.sheet.HomeViewModel
import app.progress.ProgressTrackerViewModel
import androidx.compose.runtime.MutableState
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import conversion.formatDecimals
import kotlin.jvm.internal.Ref
import java.util.Date

suspend fun saveBodyFatAction(
    date: Date,
    userState: MutableState<User?>?,
    zalreTec: ZalreTecImmutable?,
    presenterRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
    calendarRef: Ref.ObjectRef<HomeViewModel?>,
    updater: PermissionRequester,
    viewModelRef: Ref.ObjectRef<Function1<Any, Unit>>,
) {
    val userId = userState?.value?.userID ?: ""
    val weightId = BodyMesureModel.generateZalreTecID(date, userId)
    val utcTimestamp = AppUtils.toUtcDate(date)
    val measure = zalreTec ?: ZalreTecImmutable(weightId, utcTimestamp)
    val fatPercentage = zalreTec?.fatPercentage
    // With no fat value the text is "-- %". Otherwise it is the number formatted to two decimals,
    // followed by " %".
    val percentText = fatPercentage?.let { "${formatDecimals(it, 2)} %" } ?: "-- %"
    // Cursor placed just before the trailing " %"
    val start = maxOf(percentText.length - 2, 0)
    val clearRange = TextRange(start, start)
    // Type 1 turns on autocalculation and type 2 marks the value as synced with Health Connect.
    // Any other type sets neither.
    val isDirectType = measure.fatPercentageType == 1
    val isFitnessType = measure.fatPercentageType == 2

    val formState = ZalreTecUiState(
        zalreTecImmutable = measure,
        fatText = percentText,
        fatPercentageTextPrev = percentText,
        selection = clearRange,
        isAutocalculateEnabled = isDirectType,
        isFatPercentageSyncWithHealthConnect = isFitnessType,
    )

    // When the view model reference is empty the form is not updated, but the permission check
    // still runs.
    presenterRef.element?.updateZalreTecForm(formState)

    // A null anywhere along this chain counts as not integrated.
    val isHealthConnectEnabled =
        calendarRef.element?.analyticsRepository?.dataSource?.healthConnectManager?.isHealthConnectIntegrated() ?: false

    val fatValue = measure.fatPercentage
    // Zero is treated like a missing value. The check reads the built measure, so a newly created
    // measure counts only if its default fat value is null or zero.
    if ((fatValue == 0.0 || fatValue == null) && isHealthConnectEnabled) {
        val fitnessPermissions = ClassNameSets.fitnessClassNames
        val callback = viewModelRef.element
        updater.requestPermissions(fitnessPermissions, callback)
    }
}
