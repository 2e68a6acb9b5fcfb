package extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The alert for an AlertDialogObject shown over an activity: title, body and icon, the positive and
 * (unless [AlertDialogObject.singleOption]) negative buttons with their listeners, the optional
 * button when it has text. [cancelable] false keeps it open until a button is pressed.
 */
fun Activity.showActivityAlertDialog(alertDialog: AlertDialogObject, cancelable: Boolean) {
    if (isFinishing || isDestroyed) return
    val builder = MaterialAlertDialogBuilder(this)
        .setTitle(alertDialog.title)
        .setMessage(alertDialog.body)
        .setCancelable(cancelable)
        .setPositiveButton(alertDialog.positiveButtonText) { _, _ -> alertDialog.onClickListenerPositiveButton() }
    if (alertDialog.drawable > 0) {
        builder.setIcon(alertDialog.drawable)
    }
    if (!alertDialog.singleOption) {
        builder.setNegativeButton(alertDialog.negativeButtonText) { _, _ -> alertDialog.onClickListenerNegativeButton() }
    }
    if (alertDialog.showOptionalButtons && alertDialog.optionalButtonText.isNotEmpty()) {
        builder.setNeutralButton(alertDialog.optionalButtonText) { _, _ -> alertDialog.onClickListenerOptionalButton() }
    }
    builder.show()
}

/** A short snackbar on [view] with [message] and [icon] at the start of its text. */
fun Fragment.showSnackbar(view: View, message: String, icon: Int) = showSnackBar(view, message, icon)

/**
 * Asks the user to turn the reminders on when the app may not post them (notifications off, or
 * exact alarms not allowed): the settings button opens the exact-alarm setting when that is what
 * is missing (Android 12 and later), else the app's notification settings.
 */
fun Fragment.showRemindersPermissionDialog() {
    val context = context ?: return
    if (!isAdded) return
    MaterialAlertDialogBuilder(context)
        .setTitle(R.string.reminders_permission_title)
        .setMessage(R.string.reminders_permission_body)
        .setPositiveButton(R.string.go_to_settings) { _, _ ->
            val alarmsMissing = Build.VERSION.SDK_INT >= 31 &&
                !(context.getSystemService(android.content.Context.ALARM_SERVICE) as android.app.AlarmManager)
                    .canScheduleExactAlarms()
            val intent = if (alarmsMissing) {
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
            } else {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
            startActivity(intent)
        }
        .setNegativeButton(R.string.not_now, null)
        .show()
}

/**
 * The alert for an AlertDialogObject shown over this fragment (ViewUtils.showAlertDialog): it can be
 * closed without a button only when the alert is cancelable.
 */
fun Fragment.showCustomAlertDialog(alertDialog: AlertDialogObject) {
    ViewUtils.showAlertDialog(this, alertDialog)
}
