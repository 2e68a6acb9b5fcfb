/*
 * Dismisses the wrapped dialog when invoked, whatever value mode holds.
 */
package ui.teams.listeners

import android.app.Dialog

class DismissDialogAction(private val dialog: Dialog, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
