package helpers

import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/**
 * Shows [dialog] on this screen in the compiled default-argument form the merged callbacks call it
 * in: [defaultsMask] bit 2 set means canDismissOnSwipe was left at its default (ViewUtils.showAlertDialog).
 */
fun Fragment.appHelperAlertDialog(dialog: AlertDialogObject, canDismissOnSwipe: Boolean, defaultsMask: Int) =
    ViewUtils.showAlertDialog(this, dialog, canDismissOnSwipe, defaultsMask)
