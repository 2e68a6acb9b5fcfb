package zalretec

import app.analytics.flags.UserSession
import app.progress.ProgressTrackerViewModel
import app.progress.saveZalreTec
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import kotlinx.coroutines.flow.update
import numbers.normalizeDecimal
import numbers.toDecimalString
import units.UnitConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// What the measurements sheet (ZalreTecScreenKt2.kt) reads and calls on classes of other files.

/** Whether the user measures lengths in inches (the metric preferences' length unit). */
val User.isImperialLength: Boolean
    get() = preferences?.metricPreferences?.isImperialLength() == true

/** A circumference in the signed-in user's length unit, as the sheet's fields show it; null when not measured. */
private fun lengthInSelectedMetric(cm: Double?): String? {
    if (cm == null) return null
    val imperial = UserSession.currentUser?.isImperialLength == true
    return (if (imperial) UnitConverter.toImperialLength(cm) else cm).toDecimalString()
}

val ZalreTecImmutable.chestSelectedMetric: String? get() = lengthInSelectedMetric(chest)
val ZalreTecImmutable.armSelectedMetric: String? get() = lengthInSelectedMetric(arm)
val ZalreTecImmutable.forearmSelectedMetric: String? get() = lengthInSelectedMetric(forearm)
val ZalreTecImmutable.thighSelectedMetric: String? get() = lengthInSelectedMetric(thigh)
val ZalreTecImmutable.neckSelectedMetric: String? get() = lengthInSelectedMetric(neck)
val ZalreTecImmutable.waistSelectedMetric: String? get() = lengthInSelectedMetric(waist)
val ZalreTecImmutable.hipSelectedMetric: String? get() = lengthInSelectedMetric(hip)
val ZalreTecImmutable.calfSelectedMetric: String? get() = lengthInSelectedMetric(calf)

/** The lower limit of the out-of-range measure. */
val ZalreTecErrorData.min: Double get() = lowerLimit

/** The upper limit of the out-of-range measure. */
val ZalreTecErrorData.max: Double get() = upperLimit

private const val MEASURE_DATE_KEY = "dd-MM-yyyy"

/**
 * A field of the sheet changed to [value] (the bare number): a selection reset the form asked for
 * is over once the user types again.
 */
fun ProgressTrackerViewModel.onMeasureChanged(@Suppress("UNUSED_PARAMETER") id: String, @Suppress("UNUSED_PARAMETER") value: String) {
    zalreTecFormState.update { if (it?.resetSelection == true) it.copy(resetSelection = false) else it }
}

/** Drops the body measures of [immutable]'s day from the progress data; nothing without a measure. */
fun ProgressTrackerViewModel.deleteZalreTec(immutable: ZalreTecImmutable?) {
    val measure = immutable ?: return
    val key = SimpleDateFormat(MEASURE_DATE_KEY, Locale.US).format(measure.fetchRealRegistrationDate())
    bodyMeasuresByDate.update { it - key }
    checkInUIState.update { if (it?.zalreTecImmutable == measure) it.copy(zalreTecImmutable = null) else it }
}

/**
 * Keeps the circumferences typed in the sheet (texts with their unit; inches when [user] measures
 * in inches) as the body measures of [date] and stores them: [immutable]'s other values stay, a field
 * with no number keeps none. Nothing without a user.
 */
fun ProgressTrackerViewModel.saveBodyMeasures(
    date: Date,
    immutable: ZalreTecImmutable?,
    user: User?,
    chest: String,
    arm: String,
    forearm: String,
    thigh: String,
    neck: String,
    waist: String,
    hip: String,
    calf: String
) {
    val owner = user ?: return
    val imperial = owner.isImperialLength
    fun cm(text: String): Double? {
        val number = normalizeDecimal(text).toDoubleOrNull()?.takeIf { it != 0.0 } ?: return null
        return if (imperial) number * UnitConverter.CM_PER_INCH else number
    }
    val base = immutable ?: ZalreTecImmutable(
        uid = WeightModel.generateWeightID(date, owner.userID),
        registrationDateUTC = AppUtils.toUtcDate(date)
    )
    val measure = base.copy(
        chest = cm(chest), arm = cm(arm), forearm = cm(forearm), thigh = cm(thigh),
        neck = cm(neck), waist = cm(waist), hip = cm(hip), calf = cm(calf)
    )
    val key = SimpleDateFormat(MEASURE_DATE_KEY, Locale.US).format(date)
    bodyMeasuresByDate.update { it + (key to measure) }
    checkInUIState.update { it?.copy(zalreTecImmutable = measure) }
    // Stored as the check-in's body measures are (saveZalreTec: the user's measures in Room).
    val today = java.util.Calendar.getInstance()
    val day = java.util.Calendar.getInstance().apply { time = date }
    val isCurrentMonth = today.get(java.util.Calendar.YEAR) == day.get(java.util.Calendar.YEAR) &&
        today.get(java.util.Calendar.MONTH) == day.get(java.util.Calendar.MONTH)
    saveZalreTec(measure.toZalreTec(), isCurrentMonth) {}
}
