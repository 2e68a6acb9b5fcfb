/*
 * Key listener for bottom-sheet dialogs, where kind picks both the fragment type that target is
 * cast to and how the back key is handled. Kind 0 delegates to LogItemBottomSheet, kind 1 asks a
 * ComposeFragment user to confirm discarding, and any other kind steps a StepBottomSheet back.
 * Returning true consumes the key, so the dialog's own back handling does not run.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.view.KeyEvent
import app.dialog.ComposeFragment
import app.dialog.DialogCallback
import app.sheets.StepBottomSheet
import app.ui.actions2.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class KeyDismissListener(val target: BottomSheetDialogFragment, val kind: Int) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean { when (kind) {
        // Each branch casts target, so a kind that does not match the fragment's real type throws
        // ClassCastException.
        0 -> return (target as LogItemBottomSheet).handleBackPress(keyCode)
        1 -> {
            val target = target as ComposeFragment
            println("EVENT ${event.action}")
            var handled = false
            // Acting only on ACTION_UP keeps the back key's down and up events from showing the
            // alert twice.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && target.stateViewModel().shouldConfirmExit.value == true) {
                // Hiding and dragging are blocked while the alert is up, so the sheet cannot be
                // dismissed behind it.
                target.bottomSheetBehavior?.isHideable = false
                target.isDialogShown = true
                target.bottomSheetBehavior?.isDraggable = false
                ViewUtils.showAlertDialog(
                    target, AlertDialogObject(
                        title = target.getString(R.string.discard_recipe_alert_title),
                        description = target.getString(R.string.discard_alert_message),
                        btn_positive = target.getString(R.string.ok),
                        btn_negative = target.getString(R.string.cancel),
                        positiveAction = DialogCallback(target, 1),
                        negativeAction = DialogCallback(target, 2),
                        isCancelable = false,
                    ),
                    false, 6
                )
                handled = true
            }
            return handled
        }
        else -> {
            val target = target as StepBottomSheet
            val handled: Boolean
            // Steps back only when no load is running and the sheet reports a previous step;
            // otherwise the key falls through unhandled.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !target.isLoading() && target.canGoBack.value) {
                target.goBack()
                handled = true
            } else {
                handled = false
            }
            return handled
        }
    }
    }
}
