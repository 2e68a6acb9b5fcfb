package app.dialogs2

import androidx.lifecycle.ViewModelProvider
import app.planner2.UiCallback
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

// The progress dialog's members the upload retry of the failed days reaches (UiActionTask kind 8,
// after UiCallback kind 16's alert): the dialog's own are private or missing.

/** The activity's HomeViewModel, the one the dialog uses (the same activity-scoped instance). */
val ProgressDialogFragment.viewModel: HomeViewModel
    get() = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

/** Shows a progress answer of the retried upload as the dialog's own answers are shown (UiCallback 16). */
fun ProgressDialogFragment.updateProgressUI(response: Response<*>) {
    UiCallback(this, kind = 16).invoke(response)
}
