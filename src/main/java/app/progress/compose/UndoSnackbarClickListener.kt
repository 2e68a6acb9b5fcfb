/*
 * Handles a click on a snackbar's undo view by running onUndoAction and then dismissing the
 * snackbar. Every kind value, named or else, takes the same steps, so kind does not change the
 * outcome.
 */
package app.progress.compose

import android.view.View
import com.google.android.material.snackbar.Snackbar

class UndoSnackbarClickListener(
    val onUndoAction: () -> Unit,
    val snackbar: Snackbar,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The action runs before the dismissal, so it executes while the snackbar is still
                // shown.
                onUndoAction.invoke()
                snackbar.dismiss()
            }

            1 -> {
                onUndoAction.invoke()
                snackbar.dismiss()
            }

            2 -> {
                onUndoAction.invoke()
                snackbar.dismiss()
            }

            else -> {
                onUndoAction.invoke()
                snackbar.dismiss()
            }
        }
    }
}
