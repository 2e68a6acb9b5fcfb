package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * The plan's view model under the name the plan's observers (PlanFragmentObserver case 0) clear
 * the update-after-purchase dialog's flag by (PlannerViewModel.showUpdateDialog).
 */
val PlanFragment.updateAfterPurchaseViewModel: PlannerViewModel
    get() = planViewModel

/**
 * A tap of a user whose actions are blocked for now (AppPreferences.isActionBlocked): the user is
 * told so, and nothing else happens.
 */
fun app.ui.actions2.ViewUtils.showBlockedActionDialog(fragment: androidx.fragment.app.Fragment) {
    val context = fragment.context ?: return
    androidx.appcompat.app.AlertDialog.Builder(context)
        .setMessage(com.dalrivo.technologies.Draleto.R.string.planner_action_blocked_message)
        .setPositiveButton(com.dalrivo.technologies.Draleto.R.string.ok, null)
        .show()
}

/**
 * Records where the menu about to open was opened from ([origin], UserSession.origin), which the
 * menus log; the plan's options menu passes UserSession.DEFAULT.
 */
fun app.ui.actions2.ViewUtils.updateUserSession(fragment: androidx.fragment.app.Fragment, origin: String?) {
    app.analytics.flags.UserSession.origin = origin
}
