package app.calendar.measures

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.progress.ProgressTrackerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import kotlinx.coroutines.flow.update
import numbers.normalizeDecimal
import zalretec.MeasureSheet
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The check-in's body measures sheet: the measures of [currentDate] (today without one) in the
 * measurements sheet; [onSaved] runs after a save, [onDismiss] when it closes.
 */
@Composable
fun BodyMeasuresSheet(
    currentDate: Date?,
    zalreTec: ZalreTecImmutable?,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onOpenFatPercentage: () -> Unit,
    onSaved: () -> Unit
) = MeasureSheet(currentDate ?: Date(), zalreTec, isVisible, onDismiss, onSaved)

/**
 * The check-in's body fat sheet: the fat percentage of [currentDate] typed by the user (type 0)
 * and kept as that day's body measure, the other measures unchanged; [onOpenBodyMeasures] goes to
 * the measures sheet.
 */
@Composable
fun FatPercentageSheet(
    currentDate: Date?,
    zalreTec: ZalreTecImmutable?,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onOpenBodyMeasures: () -> Unit
) {
    if (!isVisible) return
    val activity = LocalView.current.context as? ComponentActivity
    val progressViewModel = activity?.let { hiltViewModel<ProgressTrackerViewModel>(it) }
    val user = activity?.let { hiltViewModel<HomeViewModel>(it) }?.user?.observeAsState()?.value
    val text = remember(zalreTec) { mutableStateOf(zalreTec?.fatPercentage?.toString() ?: "") }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = colorResource(2131099873)) {
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                label = { Text(stringResource(R.string.body_fat)) },
                suffix = { Text("%") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            TextButton(onClick = onOpenBodyMeasures) { Text(stringResource(2132017646)) }
            Spacer(Modifier.height(12.dp))
            buttons.PrimaryButton(text = stringResource(R.string.save), onClick = {
                val percentage = normalizeDecimal(text.value).toDoubleOrNull()
                val date = currentDate ?: Date()
                if (percentage != null && percentage > 0.0 && user != null && progressViewModel != null) {
                    val base = zalreTec ?: ZalreTecImmutable(
                        uid = WeightModel.generateWeightID(date, user.userID),
                        registrationDateUTC = AppUtils.toUtcDate(date)
                    )
                    val measure = base.copy(fatPercentage = percentage, fatPercentageType = 0)
                    val key = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date)
                    progressViewModel.bodyMeasuresByDate.update { it + (key to measure) }
                    progressViewModel.checkInUIState.update { it?.copy(zalreTecImmutable = measure) }
                }
                onDismiss()
            })
        }
    }
}
