package app.calendar.week

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import app.dailyrecord.template.SaveMode
import app.dialog.ShareAsTemplateViewModel
import app.sync.DraletoEventLogger
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import java.util.Date

// Members the share-to-days date picker's action (ShareDateSelectionAction) calls.

/** The choices logged for the "some days were shared before" dialog. */
const val CANCEL = "cancel"
const val OVR = "override"

/** The answer chosen in the "some days were shared before" dialog ([CANCEL] or [OVR]). */
fun DraletoEventLogger.logChooseRangeDialogChoose(choice: String) = logTemplateEvent("chooseRangeDialogChoose", Bundle().apply { putString("choice", choice) })

/** A day template shared to [daysCount] days ([mode] as the template adds log it). */
fun DraletoEventLogger.logDayTemplateShare(mode: String?, daysCount: Int, fromTemplate: Boolean) =
    logTemplateEvent("dayTemplateShare", shareBundle(mode, daysCount, fromTemplate))

/** A meal template shared to [daysCount] days. */
fun DraletoEventLogger.logTemplateShare(mode: String?, daysCount: Int, fromTemplate: Boolean) =
    logTemplateEvent("templateShare", shareBundle(mode, daysCount, fromTemplate))

private fun shareBundle(mode: String?, daysCount: Int, fromTemplate: Boolean) = Bundle().apply {
    putString("mode", mode)
    putInt("daysCount", daysCount)
    putBoolean("fromTemplate", fromTemplate)
}

private fun DraletoEventLogger.logTemplateEvent(name: String, bundle: Bundle) {
    try {
        Log.d("LogEvent", "====== $name $bundle ======")
        firebaseAnalytics.logEvent(name, bundle)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** [dialog] shown over [activity] ([ViewUtils.showAlertDialog]); [mask] is the compiled defaults mask, which changes nothing. */
@Suppress("UNUSED_PARAMETER")
fun ViewUtils.newInstance(activity: FragmentActivity, dialog: AlertDialogObject, canDismissOnSwipe: Boolean, mask: Int) =
    showAlertDialog(activity, dialog, canDismissOnSwipe)

/** The open day template's meals ([meals]: meals or meal type ids; none means all) added to each of [dates]. */
fun ShareAsTemplateViewModel.submitRecipeEntry(dates: List<Date>, meals: SnapshotStateList<*>?, mode: SaveMode) =
    addToDayTemplate(dates, meals ?: emptyList<Any?>(), mode)

/** The open meal template's meals added to each of [dates]. */
fun ShareAsTemplateViewModel.submitJournalEntry(dates: List<Date>, meals: SnapshotStateList<*>?, mode: SaveMode) =
    addToDates(dates, meals ?: emptyList<Any?>(), mode)

/**
 * "Share anyway" in the "some days were shared before" dialog: the open template goes to [dates]
 * as when none was shared before (its meals added beside the days' food), logged as a share.
 */
fun shareTemplateItemsToDates(dates: List<Date>, viewModel: ShareAsTemplateViewModel, meals: SnapshotStateList<*>?, logger: DraletoEventLogger) {
    val days = dates.distinct()
    if (viewModel.templateState.value?.variant == "day") {
        logger.logDayTemplateShare(OVR, days.size, false)
        viewModel.submitRecipeEntry(days, meals, SaveMode.INSERT_ONLY)
    } else {
        logger.logTemplateShare(OVR, days.size, false)
        viewModel.submitJournalEntry(days, meals, SaveMode.INSERT_ONLY)
    }
}
