package adapter

import android.view.View
import app.dialogs.ButtonDialogFragment
import app.food.viewmodel.ItemInputFragment
import app.teams.adapter.EditableItemViewHolder
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.PrivacyPoliciesFragment

/**
 * One click listener the minifier merged from the lambdas of several screens; [kind] picks the
 * branch and [owner] must have the type that branch casts to.
 * - 11: the remove button of an editable row (ItemsAdapter): the row's item leaves the adapter and
 *   the sheet's edited items, and the row is removed from the list.
 * - 13: the button of ButtonDialogFragment closes the dialog.
 * - 18: the accept button of PrivacyPoliciesFragment leaves the screen (back).
 * - 26: the back button of ItemInputFragment leaves the screen.
 * - 29: the language header of the exercise search list (MultiViewAdapter) asks the list's
 *   ExerciseMenuInteractor to change the database language.
 * - 10: the "add member" row of MemberListAdapter (member mode) hands on to the member list's
 *   ShowMembersCallback (the adapter's listener).
 */
class ClickDispatcher(
    val owner: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            11 -> {
                val holder = owner as EditableItemViewHolder
                val position = holder.bindingAdapterPosition
                if (position == -1 || position >= holder.adapter.items.size) return
                holder.adapter.items.removeAt(position)
                if (position < holder.listener.steps.size) holder.listener.steps.removeAt(position)
                holder.adapter.notifyItemRemoved(position)
            }
            10 -> ((owner as app.members.ui.MemberListAdapter).listener as watchers.ShowMembersCallback).onAddMemberClicked()
            13 -> (owner as ButtonDialogFragment).dismiss()
            18 -> (owner as PrivacyPoliciesFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            26 -> (owner as ItemInputFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            // The header of the exercise search list (MultiViewAdapter, mode 2): its host changes the
            // database language the header names.
            29 -> ((owner as MultiViewAdapter).items as exercise.ExerciseMenuInteractor).onDatabaseLanguageClicked()
            else -> throw IllegalArgumentException("No click action of kind $kind")
        }
    }
}
