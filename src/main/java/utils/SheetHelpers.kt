package utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.data.preferences.AppPreferences
import app.planner2.PlannerViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/** Whether the fragment's views can still be changed: it is added and its view exists. */
fun canUpdateView(fragment: Fragment): Boolean = ViewUtils.isViewReady(fragment)

/** Hides the soft keyboard of the fragment's window. */
fun Fragment.hideKeyboard() = ViewUtils.hideKeyboard(this)

/** Runs action on a click, ignoring clicks within intervalMillis of the last one ([onSingleClick]). */
fun View.setOnSingleClickListener(intervalMillis: Long, owner: LifecycleOwner, action: (View) -> Any?) =
    onSingleClick(intervalMillis, this, owner) { action(it) }

/** Shows the fragment's alert for dialog (ViewUtils.showAlertDialog). */
fun Fragment.startCustomAlertDialog(dialog: AlertDialogObject) = ViewUtils.showAlertDialog(this, dialog)

/**
 * Tells the user that the free scans are used up (preferences' scanner limit reached): an alert
 * whose button opens the plans screen through the plan view model's premium banner.
 */
fun Fragment.showScannerLimitDialog(preferences: AppPreferences, planViewModel: PlannerViewModel) {
    if (!preferences.isScannerLimitReached()) return
    startCustomAlertDialog(
        AlertDialogObject(
            title = getString(R.string.scanner_limit_title),
            body = getString(R.string.scanner_limit_message),
            positiveButtonText = getString(R.string.scanner_limit_button),
            onClickListenerPositiveButton = { planViewModel.setPremiumBanner(true) },
            singleOption = true,
        )
    )
}
