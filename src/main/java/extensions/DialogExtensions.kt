package extensions

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialobOject
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The alert for an AlertDialobOject shown over an activity: title, body and icon, the positive and
 * (unless [AlertDialobOject.singleOption]) negative buttons with their listeners, the optional
 * button when it has text. [cancelable] false keeps it open until a button is pressed.
 */
fun Activity.showActivityAlertDialog(alertDialog: AlertDialobOject, cancelable: Boolean) {
    if (isFinishing || isDestroyed) return
    val builder = MaterialAlertDialogBuilder(this)
        .setTitle(alertDialog.title)
        .setMessage(alertDialog.body)
        .setCancelable(cancelable)
        .setPositiveButton(alertDialog.possitiveButtonText) { _, _ -> alertDialog.onClickListenerPossitiveButton() }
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
