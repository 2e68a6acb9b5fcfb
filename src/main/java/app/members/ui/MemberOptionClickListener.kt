/*
 * Handles a click in one of two modes fixed at creation. Mode 0 is a member row: it forwards the
 * clicked member to the adapter's ActionDispatcher only when the selected member is an admin and
 * the clicked row is a different member. Any other mode reports the option at position to the
 * dialog if it differs from the current selection, then dismisses the dialog either way.
 */
package app.members.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comparators.OptionsDialog
import app.comparators.OptionsDialogHolder
import app.observers.ActionDispatcher
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member

class MemberOptionClickListener(
    val owner: RecyclerView.Adapter<*>,
    val position: Int,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val adapter = owner as MemberListAdapter
                val selected = (adapter.selectedMember as Member?)!!
                if (selected.isAdmin && (adapter.items[position] as Member).id != selected.id) {
                    val item = adapter.items[position]
                    (adapter.callback as ActionDispatcher).invoke(item)
                }
            }
            else -> {
                val holder = owner as OptionsDialogHolder
                val prev = holder.selectedIndex
                val clicked = position
                val dialogInstance = holder.optionsDialog
                if (clicked != prev) {
                    val selectedOption = holder.options[clicked]
                    OptionsDialog.onOptionSelected(dialogInstance, selectedOption)
                }
                dialogInstance.dialog.dismiss()
            }
        }
    }
}
