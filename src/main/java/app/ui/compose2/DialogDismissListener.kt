/*
 * Closes a dialog when a view is clicked. The type chosen at construction has no effect on
 * behavior, since every branch dismisses the same dialog.
 */
package app.ui.compose2

import android.app.Dialog
import android.view.View

class DialogDismissListener(
    private val dialog: Dialog,
    private val type: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        // Types 0 through 17 and any other value, negative or large, all reach dialog.dismiss().
        // To give one kind different behavior, change only its branch.
        when(this.type) {
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                dialog.dismiss()
            }
            0 -> {
                dialog.dismiss()
            }
            4 -> {
                dialog.dismiss()
            }
            5 -> {
                dialog.dismiss()
            }
            6 -> {
                dialog.dismiss()
            }
            7 -> {
                dialog.dismiss()
            }
            8 -> {
                dialog.dismiss()
            }
            9 -> {
                dialog.dismiss()
            }
            10 -> {
                dialog.dismiss()
            }
            11 -> {
                dialog.dismiss()
            }
            12 -> {
                dialog.dismiss()
            }
            13 -> {
                dialog.dismiss()
            }
            14 -> {
                dialog.dismiss()
            }
            15 -> {
                dialog.dismiss()
            }
            16 -> {
                dialog.dismiss()
            }
            17 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
