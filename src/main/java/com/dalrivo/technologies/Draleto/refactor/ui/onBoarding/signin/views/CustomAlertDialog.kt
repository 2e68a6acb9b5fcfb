package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A plain alert of the onboarding steps: a title, a message and two buttons that both close it
 * (the step stays where it is). [Builder.tag] names the alert for logs.
 */
class CustomAlertDialog private constructor(private val dialog: AlertDialog) {

    fun show(): CustomAlertDialog {
        dialog.show()
        return this
    }

    fun dismiss() = dialog.dismiss()

    class Builder(
        private val activity: Activity,
        val tag: String = "",
        private val title: String,
        private val message: String,
        private val acceptText: String,
        private val declineText: String? = null,
    ) {
        fun build(): CustomAlertDialog {
            val builder = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(acceptText) { dialog, _ -> dialog.dismiss() }
            if (declineText != null) builder.setNegativeButton(declineText) { dialog, _ -> dialog.dismiss() }
            return CustomAlertDialog(builder.create())
        }

        fun show(): CustomAlertDialog = build().show()
    }
}
