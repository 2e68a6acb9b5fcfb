package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import android.widget.EditText
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import inputbindings.CrashReportManager

// The update-email screen's fields and move under the names its response observer (ObserverCallback
// case 3) uses.

/** The new e-mail address. */
val CrashReportManager.emailEditText: EditText
    get() = emailInput

/** The password asked to confirm the change (the field with the visibility toggle). */
val CrashReportManager.passwordEditText: EditText
    get() = confirmEmailInput

/** To the page where the code sent to the new address is typed. */
fun UpdateEmailFragmentDirections.Companion.actionUpdateEmailFragmentToUpdateEmailOtpPage(): NavDirections =
    ActionOnlyNavDirections(R.id.action_updateEmailFragment_to_updateEmailOtpPage)
