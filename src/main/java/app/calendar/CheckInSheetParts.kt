package app.calendar

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.locale.WeightSource
import app.progress.ProgressTrackerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlinx.coroutines.flow.update
import numbers.normalizeDecimal
import units.convertMass
import java.util.Date
import java.util.concurrent.TimeUnit

// Members and composables the check-in sheet (CheckInScreenKt) calls.

/** The weight as the user reads it (pounds for an imperial user), two decimals; null without a value. */
val WeightImmutable.valueInLbs: String?
    get() = getValueInLbs()

/** The name a source is shown under in the check-in's "from another source" question. */
val WeightSource.displayName: String
    get() = when (this) {
        WeightSource.DRALETO -> "Draleto"
        WeightSource.HEALTH_CONNECT -> "Health Connect"
        WeightSource.HEALTH_KIT -> "Apple Health"
    }

/** Reads the signed-in user again (the check-in changed its weight); [HomeViewModel.user] follows. */
fun HomeViewModel.refreshUser() = reloadAccount()

/** Opens the plan's goal and calories settings (a new plan once the goal is reached) through [launcher]. */
fun ProgressTrackerViewModel.openNewPlan(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    launcher.launch(Intent(context, ProfilePlanActivity::class.java).putExtra("FITI_COACH", "goalAndCaloriesSettings"))
}

/** The user's current phase: the weight its goal changes (target minus initial, in the user's unit) and its weeks so far. */
class CurrentPhase(val weightChange: Double, val weeks: Int)

fun User.fetchCurrentPhase(): CurrentPhase? {
    val metric = preferences?.metricPreferences ?: return null
    val change = diet.fetchTargetWeightWithSelectedMetric(metric) - diet.fetchInitialWeightWithSelectedMetric(metric)
    val start = diet.phaseStartDateUTC ?: return CurrentPhase(change, 0)
    return CurrentPhase(change, (TimeUnit.MILLISECONDS.toDays(Date().time - start.time) / 7).toInt())
}

/**
 * The check-in's weight sheet: the weight of [currentDate] typed in the user's unit; saving stores
 * it (with [weight]'s photos) through the progress view model and closes the sheet.
 */
@Composable
fun WeightEntrySheet(currentDate: Date?, weight: WeightImmutable?, isVisible: Boolean, onDismiss: () -> Unit) {
    if (!isVisible) return
    NumberEntrySheet(
        initial = weight?.valueInLbs ?: "",
        label = stringResource(2132021884),
        suffix = { user -> if (user?.isImperialMassVolume == true) "lbs" else "kg" },
        onDismiss = onDismiss
    ) { typed, user, progressViewModel ->
        val date = currentDate ?: Date()
        val kg = if (user.isImperialMassVolume) typed.convertMass(true) else typed
        val saved = WeightImmutable(
            uid = weight?.uid ?: WeightModel.generateWeightID(date, user.userID),
            value = kg,
            registrationDateUTC = weight?.registrationDateUTC ?: AppUtils.toUtcDate(date),
            images = weight?.images ?: emptyList(),
            source = WeightSource.DRALETO.key
        )
        progressViewModel.checkInUIState.update { it?.copy(weightImmutable = saved, isEditMode = true) }
        progressViewModel.saveWeight(saved.toWeight())
    }
}

/**
 * A check-in sheet of one decimal number: [initial] typed in a field with [label] and the [suffix]
 * for the signed-in user, [extra] below it; Save hands a positive number to [onSave] with the user
 * and the progress view model, then closes the sheet ([onDismiss]).
 */
@Composable
fun NumberEntrySheet(
    initial: String,
    label: String,
    suffix: (User?) -> String,
    onDismiss: () -> Unit,
    extra: @Composable () -> Unit = {},
    onSave: (Double, User, ProgressTrackerViewModel) -> Unit
) {
    val activity = LocalView.current.context as? ComponentActivity
    val progressViewModel = activity?.let { hiltViewModel<ProgressTrackerViewModel>(it) }
    val user = activity?.let { hiltViewModel<HomeViewModel>(it) }?.user?.observeAsState()?.value
    val text = remember(initial) { mutableStateOf(initial) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = colorResource(2131099873)) {
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                label = { Text(label) },
                suffix = { Text(suffix(user)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            extra()
            Spacer(Modifier.height(20.dp))
            buttons.PrimaryButton(text = stringResource(R.string.save), onClick = {
                val typed = normalizeDecimal(text.value).toDoubleOrNull()
                if (typed != null && typed > 0.0 && user != null && progressViewModel != null) onSave(typed, user, progressViewModel)
                onDismiss()
            })
        }
    }
}

/** Asks before the check-in's unsaved edits are dropped: [onConfirm] discards them, [onDismiss] keeps them. */
@Composable
fun CloseCheckInDialog(isVisible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (!isVisible) return
    components.ConfirmationDialog(
        title = stringResource(R.string.discard_edits),
        message = stringResource(R.string.discard_alert_message),
        confirmText = stringResource(R.string.accept),
        dismissText = stringResource(R.string.cancel),
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        onDismissRequest = onDismiss
    )
}

/**
 * The card of the progress congratulations after a check-in: [image], [title] and [message]; once
 * the goal is reached ([isGoalReached]) it offers a new plan ([onAdvancePressed]), otherwise it
 * goes on ([onDismissHandled]); closing runs [onDismiss].
 */
@Composable
fun AdvanceCongratulationsContent(
    backgroundColor: Color,
    image: Painter,
    title: String,
    message: String,
    isGoalReached: Boolean,
    onAdvancePressed: () -> Unit,
    onDismissHandled: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        Modifier.fillMaxWidth().padding(20.dp).background(backgroundColor, RoundedCornerShape(16.dp)).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = image, contentDescription = null)
        Spacer(Modifier.height(16.dp))
        Text(title, fontSize = 20.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(message, fontSize = 15.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(20.dp))
        if (isGoalReached) {
            buttons.PrimaryButton(text = stringResource(R.string.continue_), onClick = onAdvancePressed)
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
        } else {
            buttons.PrimaryButton(text = stringResource(R.string.continue_), onClick = onDismissHandled)
        }
    }
}
