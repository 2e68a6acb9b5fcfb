package app.calendar

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import dates.toDate
import parsing.parseDate

// Readings: members the first commit's weight and check-in steps call on ProgressTrackerViewModel
// under names it doesn't have; each hands on to what the view model does.

/**
 * Saves [weight] as saveWeight does (through stepsUseCase; the weights are read again on success) and runs
 * [onSaved] on the main thread once the save answered, whatever the answer.
 */
fun ProgressTrackerViewModel.saveUserWeight(weight: Weight, onSaved: () -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
        when (stepsUseCase.saveWeight(weight)) {
            is Response.Success -> loadWeights()
            is Response.Error -> waterDialogState.value?.let { updateWaterDialog(it.copy(errorSaveWeight = true, isLoading = false)) }
        }
        withContext(Dispatchers.Main) { onSaved() }
    }
}

/** The progress data read again after the weigh-in of [registrationDate] ([date] its real day). */
fun ProgressTrackerViewModel.loadDailyMetric(registrationDate: String, date: Date) = refreshData()

/**
 * Reads the progress data again and hands [onResult] the answer (a Response: success once the reload was
 * started; the Health Connect reads are part of refreshData).
 */
fun ProgressTrackerViewModel.loadHealthData(onResult: (Any?) -> Unit) {
    refreshData()
    onResult(Response.Success(true))
}

/**
 * What a free user gets on the check-in ([route]: the screen asked for, "CHECK_IN_VIEW"): the paywall started
 * from [activity], told where it was opened from (PAYWALL_COMES_FROM), as ViewUtils.showPaywall does from a
 * fragment.
 */
fun ViewUtils.navigate(activity: FragmentActivity, route: String) {
    activity.startActivity(Intent(activity, PayWallActivity::class.java).putExtra("PAYWALL_COMES_FROM", route))
}

/**
 * The check-in's confirmation dialogs in the form they are called by ([cancelText] and [onCancel] for the
 * second button, [onDismiss] for a dismissal outside it): components.ConfirmationDialog with those as its
 * dismissText, onDismiss and onDismissRequest.
 */
@androidx.compose.runtime.Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String? = null,
    onConfirm: () -> Unit,
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit = {},
) = components.ConfirmationDialog(
    title = title,
    message = message,
    confirmText = confirmText,
    dismissText = cancelText,
    onConfirm = onConfirm,
    onDismiss = onCancel,
    onDismissRequest = onDismiss,
)

/** The app language of this device (AppConfig.currentLanguage) as the check-in formats its dates in it. */
val app.locale.AppConfig.language: app.locale.DateFormatProvider
    get() = app.locale.DateFormatProvider.fromCode(currentLanguage)

/** [date]'s start of day as a Date (LocalDate.toDate), in the argument form the check-in calls. */
fun toDate(date: java.time.LocalDate): Date = date.toDate()

/** The day of a "dd-MM-yyyy" key (String.parseDate), in the argument form the check-in calls. */
fun parseDate(text: String): Date = text.parseDate()
