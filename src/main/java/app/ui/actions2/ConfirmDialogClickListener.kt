/*
 * Dialog click listener that passes UserSession.CONFIRMED to ShareHelper.applyDialogState for the
 * host, runs the callback and then dismisses the dialog, whatever button was pressed.
 */
package app.ui.actions2

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.analytics.flags.UserSession

class ConfirmDialogClickListener(
    private val onPositiveClick: () -> Unit,
    private val host: Fragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        ShareHelper.applyDialogState(host, UserSession.CONFIRMED)
        onPositiveClick()
        di.dismiss()
    }
}
