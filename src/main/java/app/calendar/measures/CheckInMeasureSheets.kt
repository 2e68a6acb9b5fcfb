package app.calendar.measures

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.calendar.NumberEntrySheet
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import kotlinx.coroutines.flow.update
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
    NumberEntrySheet(
        initial = zalreTec?.fatPercentage?.toString() ?: "",
        label = stringResource(R.string.body_fat),
        suffix = { "%" },
        onDismiss = onDismiss,
        extra = { TextButton(onClick = onOpenBodyMeasures) { Text(stringResource(2132017646)) } }
    ) { percentage, user, progressViewModel ->
        val date = currentDate ?: Date()
        val base = zalreTec ?: ZalreTecImmutable(
            uid = WeightModel.generateWeightID(date, user.userID),
            registrationDateUTC = AppUtils.toUtcDate(date)
        )
        val measure = base.copy(fatPercentage = percentage, fatPercentageType = 0)
        val key = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date)
        progressViewModel.bodyMeasuresByDate.update { it + (key to measure) }
        progressViewModel.checkInUIState.update { it?.copy(zalreTecImmutable = measure) }
    }
}
