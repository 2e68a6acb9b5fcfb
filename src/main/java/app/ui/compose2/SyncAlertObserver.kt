/*
 * Observes a Boolean connection result for one of two sync kinds. A true value marks the shared
 * connection state. A false value shows a blocking alert built from string resources. Its positive
 * action hands a mode-dependent code to the dialog callback.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.ui.actions2.ViewUtils
import app.ui.dialogs.DialogAction
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class SyncAlertObserver (
    // 0 for the NEAT sync state, any other value for the exercise sync state
    private val mode: Int,
    private val dialogCallback: IDialogCallback,
    private val isConnectedState: MutableState<Boolean>,
    private val context: Context,
    private val params: ComposeParams,
) : Observer<Boolean> {
    /**
     * This path never writes false, so after a true value a later false leaves isConnectedState
     * true while the alert is shown.
     */
    override fun onChanged(isConnected: Boolean) {
        if (isConnected) {
            isConnectedState.value = true
        } else {
            // params.fragment must be non-null here, or the !! throws. The positive action code
            // follows mode: 0 gives 3 and any other value gives 4. The dialog is built with
            // cancelable set to false.
            ViewUtils.showAlertDialog(
                fragment = params.fragment!!,
                alertDialog =
                    AlertDialogObject(
                        title = context.getString(R.string.TitleGoogleFit),
                        message = context.getString(R.string.MsgGoogleFit),
                        btnPositiveText = context.getString(R.string.SweetAlert_Cancel),
                        btnNeutralText = context.getString(R.string.Leer_Mas),
                        switchButton = DialogAction(19),
                        actionPositive = DialogCallbackAction(dialogCallback, if (mode == 0) 3 else 4),
                        cancelable = false,
                    ),
            )
        }
    }
}
