/*
 * Handles clicks on a QuestionOneProteinFragment, with kind choosing the action: move forward, go
 * back, or open an info sheet.
 */
package app.actions

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionOneProteinFragment
import app.ui.actions2.ViewUtils
import androidx.navigation.fragment.NavHostFragment
import app.analytics.flags.UserSession
import sheets.QuestionInfoBottomSheet
import unnamed.NavigationActions

class PopupClickListener : View.OnClickListener {
    val fragment: QuestionOneProteinFragment
    val kind: Int

    constructor(fragment: QuestionOneProteinFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = this.fragment
                // The popup is dismissed before navigating with the given action id, so it does
                // not outlive the screen; kind 1 does the same before popping.
                fragment.popupWindow?.dismiss()
                NavigationActions.navigate(2131362063, NavHostFragment.findNavController(fragment))
            }
            1 -> {
                val fragment = this.fragment
                fragment.popupWindow?.dismiss()
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            else -> {
                val fragment = this.fragment
                // Any kind other than 0 or 1 logs an event for UserSession.CURRENT, then shows a
                // new QuestionInfoBottomSheet in the parent fragment manager with an empty tag.
                ViewUtils.trackEvent(fragment, UserSession.CURRENT)
                QuestionInfoBottomSheet().show(fragment.getParentFragmentManager(), "")

            }
        }
    }
}
