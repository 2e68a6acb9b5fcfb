package app.ui.extensions

import androidx.fragment.app.FragmentActivity
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import extensions.showActivityAlertDialog

/** Shows [alert] over this activity; it may be closed without a button when the alert allows it. */
fun FragmentActivity.showAlert(alert: AlertDialogObject) = showActivityAlertDialog(alert, alert.isCancelable)

/** A one-button notice with [message] and an accept button that only closes it. */
fun FragmentActivity.devAlert(message: String) = showActivityAlertDialog(
    AlertDialogObject(title = "", body = message, positiveButtonText = getString(R.string.accept), singleOption = true),
    true,
)
