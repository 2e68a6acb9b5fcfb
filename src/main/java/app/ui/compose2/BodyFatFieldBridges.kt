package app.ui.compose2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import app.livedata.observeLiveData
import app.progress.LatestZalreTecSuspendLambda
import app.progress.ProgressTrackerViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import zalretec.ZalreTecUiState
import java.util.Date

/**
 * ZalreTecUiState.copy under the names the body-fat field's callbacks write (ComposeActionLambda
 * cases 2 and 3): the fat text and its selection, autocalculation, and [push], whether the body fat
 * follows Health Connect (isFatPercentageSyncWithHealthConnect).
 */
fun ZalreTecUiState.copy(
    isAutocalculateEnabled: Boolean = this.isAutocalculateEnabled,
    push: Boolean = isFatPercentageSyncWithHealthConnect,
    bodyFatText: String = fatText,
    bodyFatSelection: TextRange? = selection,
): ZalreTecUiState = copy(
    isAutocalculateEnabled = isAutocalculateEnabled, isFatPercentageSyncWithHealthConnect = push,
    fatText = bodyFatText, selection = bodyFatSelection,
)

/** The body measures form's state (the view model's zalreTecFormState) under the field's name. */
val ProgressTrackerViewModel.bodyFromState: StateFlow<ZalreTecUiState?>
    get() = zalreTecFormState

/** Replaces the body measures form's state (updateZalreTecForm). */
fun ProgressTrackerViewModel.update(state: ZalreTecUiState?) = updateZalreTecForm(state)

/** Loads the newest body measure of [date]'s day into the form, after a Health Connect sync. */
suspend fun ProgressTrackerViewModel.fetchLatestZalreTec(date: Date) = coroutineScope {
    LatestZalreTecSuspendLambda(this@fetchLatestZalreTec, date).invoke(this)
}

/**
 * The NEAT (steps) sync switch once its dialog is accepted (ComposeActionLambda case 0), as the
 * exercise switch (SyncToggleSwitch) goes: with no user the start screen opens; a free user gets the
 * paywall (its answer comes back through [responsePaywall]); otherwise the Health Connect link is
 * checked and [state] turns on once its permissions are granted (missing ones are asked for through
 * [requestPermissionsNeat]). [stateExercise] is the exercises switch beside it, left as it is.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun showNeatLimitPermissions(
    context: Context,
    params: ComposeParams,
    state: MutableState<Boolean>,
    stateExercise: MutableState<Boolean>,
    user: Any?,
    responsePaywall: ActivityResultLauncher<Any?>,
    requestPermissionsNeat: ActivityResultLauncher<Any?>,
) {
    val current = user as User?
    if (current == null) {
        context.startActivity(Intent(context, SplashActivity::class.java))
        return
    }
    if (!current.isPremium) {
        ViewUtils.showPaywall(
            fragment = params.fragment!!,
            responseActivity = ResponseIntentHandler(responsePaywall as ActivityResultLauncher<Intent>, 1),
            from = "HEALTH_SYNC",
        )
        return
    }
    params.configurationPlanViewModel?.healthConnection()?.observeLiveData(
        params.fragment!!.viewLifecycleOwner,
        HealthPermissionObserver(state, params, context, requestPermissionsNeat as ActivityResultLauncher<Set<String>>, 1),
    )
}
